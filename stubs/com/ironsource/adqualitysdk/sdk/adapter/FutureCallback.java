// Stand-in for the ad-quality script runtime (tokenizer, compiler, interpreter): it runs no script, it holds and hands on values.
package com.ironsource.adqualitysdk.sdk.adapter;

import java.util.List;

public final class FutureCallback {
    private final ListenerRegistry registry;
    private final BridgeCallContext callContext;
    private final BridgeContext bridge;
    private final List parameters;

    public FutureCallback(ListenerRegistry registry, BridgeCallContext callContext, BridgeContext bridge, List parameters) {
        this.registry = registry;
        this.callContext = callContext;
        this.bridge = bridge;
        this.parameters = parameters;
    }
}
