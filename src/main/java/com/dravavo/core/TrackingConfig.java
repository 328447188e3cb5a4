package com.dravavo.core;

import org.json.JSONObject;

public class TrackingConfig {

    /**
     * Keeps the last data reported, so an equal report can be skipped.
     */
    public interface Listener {
        JSONObject getLastData();

        void setLastData(JSONObject data);
    }
}
