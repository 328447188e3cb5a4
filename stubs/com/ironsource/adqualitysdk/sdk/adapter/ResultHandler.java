// Stand-in for the ad-quality script runtime (tokenizer, compiler, interpreter): it runs no script, it holds and hands on values.
package com.ironsource.adqualitysdk.sdk.adapter;

public final class ResultHandler {
    private final Object callback;

    public ResultHandler(Object callback) {
        this.callback = callback;
    }
}
