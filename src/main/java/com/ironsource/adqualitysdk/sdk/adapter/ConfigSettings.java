/*
 * Wraps a configuration's settings JSON and returns the same object it was given.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import org.json.JSONObject;

// The settings object of a configuration.
public final class ConfigSettings {
    private final JSONObject json;

    public ConfigSettings(JSONObject json) {
        this.json = json;
    }

    public final JSONObject getJson() {
        return json;
    }
}
