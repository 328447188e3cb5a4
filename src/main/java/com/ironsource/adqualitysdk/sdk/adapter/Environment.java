/*
 * A process-wide singleton created eagerly when the class loads, so getInstance always returns the
 * same object. Both fields are volatile, so a flag written on one thread is seen by reads on any
 * other thread.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

// Whether the SDK has been started, and the app's response handler.
public final class Environment {
    private static final Environment INSTANCE = new Environment();

    private volatile boolean enabled;
    private volatile ResponseHandler responseHandler;

    private Environment() {
    }

    public static Environment getInstance() {
        return INSTANCE;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final ResponseHandler getResponseHandler() {
        return responseHandler;
    }
}
