package com.dravavo.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The one registry of ad entries; readers get a snapshot, so entries may change while they
 * iterate.
 */
public class ListenerRegistry {
    private static final ListenerRegistry INSTANCE = new ListenerRegistry();

    private final List<ListenerEntry> entries = new ArrayList<>();

    private ListenerRegistry() {
    }

    public static ListenerRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void add(ListenerEntry entry) {
        entries.add(entry);
    }

    public synchronized void remove(ListenerEntry entry) {
        entries.remove(entry);
    }

    public synchronized Collection<ListenerEntry> getEntries() {
        return new ArrayList<>(entries);
    }

    public Iterable<ListenerEntry> getAllEntries() {
        return getEntries();
    }
}
