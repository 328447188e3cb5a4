/*
 * Moves JSON objects between positional arguments, the per-call BridgeContext and JsonUtils: it
 * stores or reads the context's JSON data, merges one object into another and clones. Where the
 * optional Boolean flag is omitted, it defaults to true.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import java.util.List;

import org.json.JSONObject;

public final class JsonFunctions extends ArgumentReader {
    public static JSONObject getJsonData(BridgeContext ctx) {
        return ctx.getJsonData();
    }

    public static Object storeJson(BridgeContext ctx, List<Object> args) {
        ctx.setJsonData(getArg(args, 0, JSONObject.class));
        return null;
    }

    /**
     * Always returns null, so the merge only shows its effect through the objects that were passed
     * in.
     */
    public static Object mergeJson(List<Object> args) {
        JsonUtils.mergeJson(
                getArg(args, 0, JSONObject.class),
                getArg(args, 1, JSONObject.class),
                args.size() > 2 ? getArg(args, 2, Boolean.class) : true);
        return null;
    }

    public static JSONObject cloneJson(List<Object> args) {
        return JsonUtils.cloneJson(
                getArg(args, 0, JSONObject.class),
                args.size() > 1 ? getArg(args, 1, Boolean.class) : true);
    }
}
