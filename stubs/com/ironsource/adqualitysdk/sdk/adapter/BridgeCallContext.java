// Stand-in for the ad-quality script runtime (tokenizer, compiler, interpreter): it runs no script, it holds and hands on values.
package com.ironsource.adqualitysdk.sdk.adapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds named values in a map, new if null is passed; put and register write alike, and
 * getRegistry climbs parent links.
 */
public final class BridgeCallContext {
    private final Map<String, Object> values;
    private final BridgeCallContext parent;
    private final boolean root;
    private List items = new ArrayList();

    public BridgeCallContext(Map values, BridgeCallContext parent, boolean root) {
        this.values = values != null ? values : new HashMap<String, Object>();
        this.parent = parent;
        this.root = root;
    }

    public final void put(String name, Object value) {
        values.put(name, value);
    }

    public final void register(String name, Object value) {
        values.put(name, value);
    }

    public final void setItems(List items) {
        this.items = items;
    }

    // The outermost context.
    public final BridgeCallContext getRegistry() {
        BridgeCallContext current = this;
        while (current.parent != null) {
            current = current.parent;
        }
        return current;
    }
}
