// Stand-in for the ad-quality script runtime (tokenizer, compiler, interpreter): it runs no script, it holds and hands on values.
package com.ironsource.adqualitysdk.sdk.adapter;

import java.util.List;

public final class CallbackTask extends AdTask {
    private final List arguments;
    private final CallbackRef callback;
    private final BridgeCallContext callContext;
    private final BridgeContext bridge;

    public CallbackTask(List arguments, CallbackRef callback, BridgeCallContext callContext, BridgeContext bridge) {
        this.arguments = arguments;
        this.callback = callback;
        this.callContext = callContext;
        this.bridge = bridge;
    }

    // Hands the call on to the bridge; no script runs here.
    @Override
    public final void execute() {
        if (bridge != null && callback != null) {
            bridge.handle(callback.getName(), arguments);
        }
    }
}
