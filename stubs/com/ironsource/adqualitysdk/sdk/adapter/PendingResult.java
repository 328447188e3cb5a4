// Stand-in for the ad-quality script runtime (tokenizer, compiler, interpreter): it runs no script, it holds and hands on values.
package com.ironsource.adqualitysdk.sdk.adapter;

public final class PendingResult<T> {
    private final Object value;
    private final ResultHandler handler;

    public PendingResult(Object value, ResultHandler handler) {
        this.value = value;
        this.handler = handler;
    }

    public final T getValue() {
        return (T) value;
    }
}
