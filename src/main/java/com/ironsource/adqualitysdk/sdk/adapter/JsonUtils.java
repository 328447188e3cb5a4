/*
 * Static helpers for org.json objects: copying and merging, building a fixed four-key payload, and
 * turning objects and arrays into Java maps and lists through caller-supplied mapper callbacks.
 * copy is built on mergeJson, and cloneJson picks between that shallow copy and a full round trip
 * through text. Null input mostly gives an empty result; cloneJson and toMap give null instead.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    /**
     * Called once per key by mapValues with the whole object, so a mapper can read the value with
     * whichever typed getter it needs.
     */
    public interface JsonObjectMapper {
        Object map(JSONObject json, String key);
    }

    /**
     * Called by mapArray once per position, from 0 upward.
     */
    public interface JsonArrayMapper {
        Object parseItem(JSONArray array, int index);
    }

    // A shallow copy; an empty object for null.
    public static JSONObject copy(JSONObject json) {
        JSONObject result = new JSONObject();
        mergeJson(result, json, true);
        return result;
    }

    // Puts every key of from into into; existing keys are replaced only when overwrite is set.
    public static void mergeJson(JSONObject into, JSONObject from, boolean overwrite) {
        if (into == null || from == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // With overwrite false a key already in into keeps its value: into {a:1} merged with
            // {a:2,b:3} gives {a:1,b:3}.
            if (overwrite || !into.has(key)) {
                try {
                    // opt returns the stored value itself, so nested objects and arrays end up
                    // shared with from rather than copied.
                    into.put(key, from.opt(key));
                } catch (JSONException e) {
                    // a key is never null here
                }
            }
        }
    }

    // A copy; with deep set, nested objects and arrays are copied too.
    public static JSONObject cloneJson(JSONObject json, boolean deep) {
        if (json == null) {
            return null;
        }
        if (!deep) {
            return copy(json);
        }
        try {
            // Serialising and reparsing copies every nested object and array; a parse failure
            // gives null rather than a partial copy.
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * put with a null value removes the key, so a null string argument leaves its key out of the
     * payload.
     */
    public static JSONObject buildPayload(String sdkKey, String appId, long loadTime, String deviceId) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("sdkKey", sdkKey);
            payload.put("appId", appId);
            payload.put("loadTime", loadTime);
            payload.put("deviceId", deviceId);
        } catch (JSONException e) {
            // keys are never null
        }
        return payload;
    }

    public static Map mapValues(JSONObject json, JsonObjectMapper mapper) {
        Map result = new HashMap();
        if (json == null) {
            return result;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Keys arrive in the object's iteration order, but the HashMap result keeps no order;
            // an exception from the mapper propagates to the caller.
            result.put(key, mapper.map(json, key));
        }
        return result;
    }

    public static List mapArray(JSONArray array, JsonArrayMapper mapper) {
        List result = new ArrayList();
        if (array == null) {
            return result;
        }
        for (int i = 0; i < array.length(); i++) {
            // Result position i always holds the item mapped from array index i.
            result.add(mapper.parseItem(array, i));
        }
        return result;
    }

    public static Map toMap(JSONObject json) {
        if (json == null) {
            return null;
        }
        // LinkedHashMap keeps the order the keys were iterated in; values stay raw, so nested
        // JSONObject and JSONArray values are not converted.
        Map result = new LinkedHashMap();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            result.put(key, json.opt(key));
        }
        return result;
    }

    public static JSONObject ensureObject(JSONObject json) {
        return json != null ? json : new JSONObject();
    }
}
