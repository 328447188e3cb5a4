package com.ironsource.adqualitysdk.sdk.adapter;

import org.json.JSONObject;

// The settings object of a configuration.
public final class SdkSettings2 {
    private final JSONObject json;

    public SdkSettings2(JSONObject json) {
        this.json = json;
    }

    public final JSONObject getJson() {
        return json;
    }
}
