// Stand-in for the ad-quality script runtime (tokenizer, compiler, interpreter): it runs no script, it holds and hands on values.
package com.ironsource.adqualitysdk.sdk.adapter;

public final class ListenerCallback {
    private final CallbackRef callback;
    private final BridgeCallContext callContext;
    private final BridgeContext bridge;

    public ListenerCallback(CallbackRef callback, BridgeCallContext callContext, BridgeContext bridge) {
        this.callback = callback;
        this.callContext = callContext;
        this.bridge = bridge;
    }
}
