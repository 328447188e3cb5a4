/*
 * An eager singleton holding the config JSON and two flags. apply sets all three together under
 * the instance lock, and every accessor of them is synchronized too, so a reader never sees the
 * new config with stale flags; before apply both flags read false and the config null.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import org.json.JSONObject;

// The settings in force.
public final class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();

    private JSONObject config;
    private boolean ready;
    private boolean enabled;

    private SdkSettings() {
    }

    public static SdkSettings getInstance() {
        return INSTANCE;
    }

    final synchronized void apply(JSONObject config) {
        this.config = config;
        this.ready = true;
        this.enabled = true;
    }

    public final synchronized boolean isReady() {
        return ready;
    }

    public final synchronized boolean isEnabled() {
        return enabled;
    }

    public final double getScore() {
        return 0.0;
    }

    /**
     * The stored object itself is returned, so changes made through it alter the settings in
     * force.
     */
    public final synchronized JSONObject getConfig() {
        return config;
    }
}
