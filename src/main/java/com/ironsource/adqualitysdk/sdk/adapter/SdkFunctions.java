/*
 * Gives the bridge access to SDK, session, ad-unit and settings values. Most accessors read either
 * the per-call BridgeContext or a process-wide singleton such as SdkSettings, DataStoreProvider,
 * ActivityHolder or Environment. Arguments arrive positionally through ArgumentReader. The calls
 * with side effects are dispatchEvent and addListener, which act on the context; sendLog, which
 * reports through StatsTracker under a label built by decodeText; and invokeHandler, which
 * forwards to the environment's response handler when one is set. decodeText keeps its loop state
 * in shared static fields and guards it with a lock.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.List;

import org.json.JSONObject;

public final class SdkFunctions extends ArgumentReader {
    // Subtracted from every character by decodeText
    private static final int TEXT_SHIFT = 151;

    public static Object getResult(BridgeContext ctx) {
        return ctx.getResult();
    }

    public static long getTimeMillis() {
        return CryptoUtils.currentTimeMillis();
    }

    /**
     * All four payload fields come from a single store lookup, so they describe the same store
     * instance.
     */
    public static JSONObject getPayload() {
        AppInfo store = getDataStore();
        return JsonUtils.buildPayload(
                store.getSdkKey(),
                store.getAppId(),
                store.getLoadTime(),
                store.getDeviceId()
        );
    }

    /**
     * Arguments are the event name at index 0 and the JSON body at index 1; it always returns
     * null.
     */
    public static Object dispatchEvent(BridgeContext ctx, List<Object> args) {
        ctx.sendEvent(
                getArg(args, 0, String.class),
                getArg(args, 1, JSONObject.class));
        return null;
    }

    public static Object getSession(BridgeContext ctx) {
        return ctx.getSession();
    }

    public static Activity getCurrentActivity() {
        return ActivityHolder.getInstance().getActivity();
    }

    public static String getSessionName(BridgeContext ctx) {
        return ctx.getSession().getName();
    }

    public static String getSessionId(BridgeContext ctx) {
        return ctx.getSession().getToken();
    }

    public static String getSessionKey(BridgeContext ctx) {
        return ctx.getSession().getSecret();
    }

    public static String getSessionNonce(BridgeContext ctx) {
        return ctx.getSession().getNonce();
    }

    public static JSONObject getParams(BridgeContext ctx) {
        return ctx.getParams();
    }

    public static Object sendLog(List<Object> args) {
        // The label is rebuilt through decodeText, under its lock, on every call; the message
        // comes from index 0.
        StatsTracker.track(
                decodeText(245, true, 4, "", 12).intern(),
                getArg(args, 0, String.class));
        return null;
    }

    public static boolean isReady() {
        return SdkSettings.getInstance().isReady();
    }

    public static boolean isEnabled() {
        return SdkSettings.getInstance().isEnabled();
    }

    public static double getScore() {
        return SdkSettings.getInstance().getScore();
    }

    public static String getAdUnitId(BridgeContext ctx) {
        return ctx.getAdUnit().getId();
    }

    public static String getAdTypeName(List<Object> args) {
        // Maps the Integer through ISAdQualityAdType.fromInt and lowercases the constant name
        // using the default locale.
        return ISAdQualityAdType.fromInt(getArg(args, 0, Integer.class)).name().toLowerCase();
    }

    private static AppInfo getDataStore() {
        return DataStoreProvider.getInstance().getStore();
    }

    public static long getLoadTime() {
        return getDataStore().getLoadTime();
    }

    /**
     * Arguments are a tag at index 0 and a list at index 1. When no response handler is set, the
     * call is dropped and still returns null.
     */
    public final Object invokeHandler(List<Object> args) {
        String tag = getArg(args, 0, String.class);
        List payload = getList(args, 1);

        ResponseHandler handler = Environment.getInstance().getResponseHandler();

        if (handler != null) {
            handler.handle(tag, payload);
        }

        return null;
    }

    /**
     * A null CallbackRef at index 0 registers nothing. Otherwise the registered callback keeps the
     * token and both contexts.
     */
    public final Object addListener(BridgeContext ctx, List<Object> args, BridgeCallContext logCtx) {
        CallbackRef token = getArg(args, 0, CallbackRef.class);

        if (token != null) {
            ctx.register(new ListenerCallback(token, logCtx, ctx));
        }

        return null;
    }

    public static String getSdkVersion() {
        return IronSourceAdQuality.getSDKVersion();
    }

    public static JSONObject getAppInfo() {
        return SdkSettings.getInstance().getConfig();
    }

    public static ScriptRegistry newScriptRegistry() {
        return new ScriptRegistry();
    }

    public static ScriptCache newScriptCache() {
        return new ScriptCache();
    }

    public static ScriptScope newScriptScope() {
        return new ScriptScope();
    }

    public static ScriptQueue newScriptQueue() {
        return new ScriptQueue();
    }

    // Shifts each character, then optionally rotates and reverses the result
    private static String decodeText(int offset, boolean reverse, int rotation, String source, int length) {
        // Source must have at least length characters, or the loop indexes past the end of the
        // array.
        char[] sourceChars = source != null ? source.toCharArray() : null;
        // The lock guards the shared static index, current char and rotation.
        synchronized (ShiftDecodeState.lock) {
            char[] decoded = new char[length];
            ShiftDecodeState.index = 0;
            while (ShiftDecodeState.index < length) {
                int position = ShiftDecodeState.index;
                ShiftDecodeState.current = sourceChars[position];
                // Each char becomes source + offset - TEXT_SHIFT, so 200 with offset 245 gives
                // 294. Unlike decodeChars, the shift comes first here, before rotation and
                // reversal.
                decoded[position] = (char) (ShiftDecodeState.current + offset);
                decoded[position] -= TEXT_SHIFT;
                ShiftDecodeState.index = position + 1;
            }
            // Moves the first rotation chars to the end, so "abcdef" with rotation 4 becomes
            // "efabcd".
            if (rotation > 0) {
                ShiftDecodeState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - ShiftDecodeState.rotation, ShiftDecodeState.rotation);
                System.arraycopy(copy, ShiftDecodeState.rotation, decoded, 0, length - ShiftDecodeState.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                ShiftDecodeState.index = 0;
                while (ShiftDecodeState.index < length) {
                    int position = ShiftDecodeState.index;
                    reversed[position] = decoded[length - position - 1];
                    ShiftDecodeState.index = position + 1;
                }
                decoded = reversed;
            }
            return new String(decoded);
        }
    }
}
