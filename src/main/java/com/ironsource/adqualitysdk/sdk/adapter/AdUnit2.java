/*
 * Wraps a JSON record with a key, a random UUID by default, and serializes both as an object with
 * data and key members.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

// One stored ad record: its data and the key it is stored under.
public final class AdUnit2 {
    private static final String DATA = "data";
    private static final String KEY = "key";

    private final JSONObject data;
    private final String key;

    public AdUnit2(JSONObject data) {
        this(data, UUID.randomUUID().toString());
    }

    public AdUnit2(JSONObject data, String key) {
        this.data = data;
        this.key = key;
    }

    /**
     * Returns the storage key.
     */
    public final String getUrl() {
        return key;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // A null data leaves the member absent, since JSONObject.put removes the name for a null
        // value.
        json.put(DATA, data);
        json.put(KEY, key);
        return json;
    }
}
