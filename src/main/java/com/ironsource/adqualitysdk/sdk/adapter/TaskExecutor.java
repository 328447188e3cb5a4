/*
 * Keeps JSON strings by key in a LinkedHashMap guarded by its own monitor, so counts and fetches
 * walk records in insertion order. A pattern containing '*' selects keys by prefix, otherwise by
 * equality. getHandler lazily starts one HandlerThread for the whole process under the class lock
 * and returns a Handler bound to its looper, so every caller posts to the same worker.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.LinkedHashMap;
import java.util.Map;

// In-memory store of JSON records by key, kept in insertion order, with its own worker thread.
public final class TaskExecutor {
    /**
     * Static and shared by all instances; created on first call to getHandler.
     */
    private static Handler handler;

    private final Map<String, String> records = new LinkedHashMap<>();

    public TaskExecutor() {
    }

    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("TaskExecutor");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    // A '*' matches whatever follows; without one the key must be equal.
    private static boolean matches(String key, String pattern) {
        int wildcard = pattern.indexOf('*');
        if (wildcard < 0) {
            return key.equals(pattern);
        }
        // Anything after the first '*' is ignored, so ad_*x matches ad_1, and a bare * matches
        // every key.
        return key.startsWith(pattern.substring(0, wildcard));
    }

    /**
     * This overload removes the key; nothing happens when it is absent.
     */
    public final void store(String key) {
        synchronized (records) {
            records.remove(key);
        }
    }

    public final void store(String key, String json) {
        synchronized (records) {
            // Replacing the value of an existing key keeps that key's original place in the order.
            records.put(key, json);
        }
    }

    public final int hash(String pattern) {
        int count = 0;
        synchronized (records) {
            for (String key : records.keySet()) {
                if (matches(key, pattern)) {
                    count++;
                }
            }
        }
        return count;
    }

    public final Map<String, String> fetch(String pattern, int max) {
        Map<String, String> result = new LinkedHashMap<>();
        synchronized (records) {
            for (Map.Entry<String, String> entry : records.entrySet()) {
                // Checked before matching, so max 0 or below gives an empty map; with max 2 the
                // two oldest matching records are returned.
                if (result.size() >= max) {
                    break;
                }
                if (matches(entry.getKey(), pattern)) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return result;
    }
}
