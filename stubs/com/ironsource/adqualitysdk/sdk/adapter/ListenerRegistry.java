// Stand-in for the ad-quality script runtime (tokenizer, compiler, interpreter): it runs no script, it holds and hands on values.
package com.ironsource.adqualitysdk.sdk.adapter;

import java.util.List;

public final class ListenerRegistry {

    public static final class Entry {
        private final List items;
        private final Integer index;

        public Entry(List items, Integer index) {
            this.items = items;
            this.index = index;
        }
    }

    public final ResultHandler createHandler(Object callback) {
        return new ResultHandler(callback);
    }
}
