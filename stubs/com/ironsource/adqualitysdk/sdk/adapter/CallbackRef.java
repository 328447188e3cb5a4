// Stand-in for the ad-quality script runtime (tokenizer, compiler, interpreter): it runs no script, it holds and hands on values.
package com.ironsource.adqualitysdk.sdk.adapter;

public final class CallbackRef {
    private final String name;

    public CallbackRef(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }
}
