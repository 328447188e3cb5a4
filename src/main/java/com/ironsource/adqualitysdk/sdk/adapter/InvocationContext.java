/*
 * Immutable holder that lets script-called code reach the bridge given at construction; a null
 * bridge is stored as is.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

// The bridge a script call came through.
public final class InvocationContext {
    private final BridgeContext bridge;

    public InvocationContext(BridgeContext bridge) {
        this.bridge = bridge;
    }

    public final BridgeContext getBridge() {
        return bridge;
    }
}
