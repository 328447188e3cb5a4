package com.dravavo.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extension objects are kept as JSON: no field of them is read.
 */
public class NativeExtParser {

    public static JSONObject parse(JSONObject ext) throws JSONException {
        return ext;
    }
}
