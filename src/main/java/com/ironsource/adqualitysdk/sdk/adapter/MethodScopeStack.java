/*
 * Keeps a stack of field lists, one for each nested scope, with depth as the index of the top
 * list. addField and removeField act only on the top list; push opens an empty list above it, and
 * pop discards the top list.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class MethodScopeStack {
    private int depth;
    private List scopes = new ArrayList();

    public MethodScopeStack() {
        this.depth = 0;
        // The base scope at depth 0 exists from the start, so addField works before any push.
        this.scopes.add(this.depth, new ArrayList());
    }

    final void pop() {
        this.scopes.remove(this.depth);
        this.depth--;
    }

    final void removeField(Field field) {
        ((List) this.scopes.get(this.depth)).remove(field);
    }

    final List getScopes() {
        return this.scopes;
    }

    final void addField(Field field) {
        ((List) this.scopes.get(this.depth)).add(field);
    }

    final void push() {
        this.depth++;
        this.scopes.add(this.depth, new ArrayList());
    }
}
