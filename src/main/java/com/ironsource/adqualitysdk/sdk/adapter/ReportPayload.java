/*
 * Holds one report entry: a title, url, description, a NativeInfo, a list of unique tags and a
 * JSONObject of extra string values. All of these are reached through a single name-based invoke
 * call. invoke turns the incoming method name into an action number by comparing its hash and text
 * against names built by decodeString or buildLookupString, then runs the matching private getter,
 * setter or tag adder. Arguments are read from the argument list with getArg. toJson and
 * hasContent read the same fields, so values set through invoke appear in the serialized result.
 * The *Value accessors live only in the extras object, apart from the plain fields that share
 * their keys.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * invoke overrides a supertype method and is the only public entry point; getArg, inherited from
 * ArgumentReader, supplies its typed arguments.
 */
public class ReportPayload extends ArgumentReader implements ClientProvider {

    /**
     * Receives the type, url, description and tags values under ParamKeys keys; getExtras hands
     * out this same instance, so callers can change it directly.
     */
    private final JSONObject extras = new JSONObject();
    /**
     * Raw list that addTag keeps free of empty strings and duplicates; getTags returns the live
     * list, not a copy.
     */
    private final List tags = new ArrayList<>();
    private String title;
    private String url;
    private String description;
    /**
     * Set from an Integer argument through NativeInfo.fromValue; toJson writes its data only when
     * title is also set.
     */
    private NativeInfo info;

    /**
     * Returns the getter's value for read actions and null for writes, for unknown names, and for
     * names whose hash matches a case but whose text does not.
     */
    @Override
    public final Object invoke(String methodName, List<Object> args, InvocationContext context) {
        // Method names are stored encoded: the hash selects a candidate, equals() confirms it.
        int action;
        // Each case works out the arguments for one of the two string builders from platform
        // calls, and sets action to its number only if equals agrees; a different name with a
        // colliding hash gets -1.
        switch (methodName.hashCode()) {
            case -2118395364: {
                int shift = 271 - TextUtils.getTrimmedLength("");
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                action = methodName.equals(decodeString(shift, false,
                        (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 2, "",
                        15 - (ViewConfiguration.getTouchSlop() >> 8)).intern()) ? 0 : -1;
                break;
            }
            case -1836320845: {
                action = methodName.equals(decodeString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 271, true,
                        KeyEvent.keyCodeFromString("") + 9, "",
                        12 - Gravity.getAbsoluteGravity(0, 0)).intern()) ? 9 : -1;
                break;
            }
            case -1700761801: {
                action = methodName.equals(decodeString(271 - ((android.os.Process.getThreadPriority(0) + 20) >> 6), true,
                        TextUtils.indexOf("", '0') + 9, "",
                        10 - (ViewConfiguration.getTapTimeout() >> 16)).intern()) ? 4 : -1;
                break;
            }
            case -1409157227: {
                float value = TypedValue.complexToFloat(0);
                action = methodName.equals(buildLookupString(13 - (value > 0.0F ? 1 : value == 0.0F ? 0 : -1),
                        44 - View.MeasureSpec.getSize(0),
                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern()) ? 8 : -1;
                break;
            }
            case -1296571754: {
                int length = 17 - ((android.os.Process.getThreadPriority(0) + 20) >> 6);
                int offset = 94 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                long cpuTime = android.os.Process.getElapsedCpuTime();
                action = methodName.equals(buildLookupString(length, offset,
                        (char) (37827 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1))).intern()) ? 16 : -1;
                break;
            }
            case -1247838300: {
                action = methodName.equals(buildLookupString(23 - Color.alpha(0), Drawable.resolveOpacity(0, 0) + 129,
                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0))).intern()) ? 19 : -1;
                break;
            }
            case -1207642840: {
                action = methodName.equals(buildLookupString(TextUtils.indexOf("", '0', 0) + 16, View.MeasureSpec.getSize(0),
                        (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 52616)).intern()) ? 1 : -1;
                break;
            }
            case -1091371232: {
                int shift = AndroidCharacter.getMirror('0') + 224;
                int rotate = 4 - View.MeasureSpec.getMode(0);
                float friction = ViewConfiguration.getScrollFriction();
                action = methodName.equals(decodeString(shift, false, rotate, "",
                        14 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1)).intern()) ? 10 : -1;
                break;
            }
            case -869156349: {
                long realtime = SystemClock.elapsedRealtime();
                int length = 7 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1);
                int offset = 152 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                long realtimeAgain = SystemClock.elapsedRealtime();
                action = methodName.equals(buildLookupString(length, offset,
                        (char) (1 - (realtimeAgain < 0L ? -1 : realtimeAgain == 0L ? 0 : 1))).intern()) ? 21 : -1;
                break;
            }
            case -772930430: {
                action = methodName.equals(buildLookupString(ExpandableListView.getPackedPositionGroup(0L) + 19,
                        15 - TextUtils.indexOf("", "", 0, 0), (char) (Color.blue(0) + 28674)).intern()) ? 3 : -1;
                break;
            }
            case -407028174: {
                action = methodName.equals(buildLookupString(15 - TextUtils.lastIndexOf("", '0', 0, 0),
                        Drawable.resolveOpacity(0, 0) + 78, (char) TextUtils.indexOf("", "")).intern()) ? 13 : -1;
                break;
            }
            case -356418934: {
                action = methodName.equals(decodeString(271 - TextUtils.getOffsetAfter("", 0), false,
                        6 - TextUtils.lastIndexOf("", '0', 0, 0), "",
                        16 - ImageFormat.getBitsPerPixel(0)).intern()) ? 15 : -1;
                break;
            }
            case -140869031: {
                action = methodName.equals(buildLookupString(18 - (android.os.Process.myTid() >> 22),
                        (android.os.Process.myTid() >> 22) + 111,
                        (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 23299)).intern()) ? 17 : -1;
                break;
            }
            case 205499235: {
                action = methodName.equals(decodeString(View.resolveSizeAndState(0, 0, 0) + 272, false,
                        16 - (android.os.Process.myPid() >> 22), "",
                        21 - ExpandableListView.getPackedPositionGroup(0L)).intern()) ? 12 : -1;
                break;
            }
            case 236043435: {
                int length = 10 - TextUtils.getOffsetAfter("", 0);
                long threadTime = SystemClock.currentThreadTimeMillis();
                action = methodName.equals(buildLookupString(length,
                        35 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                        (char) (((android.os.Process.getThreadPriority(0) + 20) >> 6) + 38117)).intern()) ? 5 : -1;
                break;
            }
            case 770797430: {
                action = methodName.equals(decodeString(272 - Color.green(0), false, 5 - TextUtils.getCapsMode("", 0, 0),
                        "",
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 19).intern()) ? 2 : -1;
                break;
            }
            case 779164621: {
                action = methodName.equals(decodeString(TextUtils.indexOf("", '0', 0, 0) + 274, false, Color.green(0) + 7,
                        "",
                        17 - TextUtils.indexOf("", '0', 0)).intern()) ? 18 : -1;
                break;
            }
            case 1308044955: {
                action = methodName.equals(decodeString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 271, false,
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 8,
                        "", 10 - TextUtils.lastIndexOf("", '0')).intern()) ? 7 : -1;
                break;
            }
            case 1396624783: {
                int shift = Color.argb(0, 0, 0, 0) + 270;
                int rotate = Drawable.resolveOpacity(0, 0) + 4;
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                action = methodName.equals(decodeString(shift, false, rotate, "",
                        11 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern()) ? 6 : -1;
                break;
            }
            case 1924460979: {
                long uptime = SystemClock.uptimeMillis();
                int shift = 273 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                int rotate = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 9;
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                action = methodName.equals(decodeString(shift, false, rotate,
                        "",
                        (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 16).intern()) ? 20 : -1;
                break;
            }
            case 1964255575: {
                float minVolume = AudioTrack.getMinVolume();
                float friction = ViewConfiguration.getScrollFriction();
                action = methodName.equals(buildLookupString(21 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 56,
                        (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 131)).intern()) ? 11 : -1;
                break;
            }
            case 2056496294: {
                int shift = (ViewConfiguration.getPressedStateDuration() >> 16) + 273;
                long realtime = SystemClock.elapsedRealtime();
                action = methodName.equals(decodeString(shift, false, 6 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1),
                        "",
                        Color.rgb(0, 0, 0) + 16777232).intern()) ? 14 : -1;
                break;
            }
            default:
                // An unmatched hash leaves action at -1, which falls to the default branch and
                // returns null.
                action = -1;
                break;
        }
        // Read actions return at once; write actions break out and reach the final return null.
        switch (action) {
            case 0:
                return getTitle();
            case 1:
                // The setter stores whatever getArg yields for index 0, null included.
                setTitle(getArg(args, 0, String.class));
                break;
            case 2:
                // Without this guard, a call made before setInfo would dereference null.
                if (getInfo() == null) {
                    return null;
                }
                return getInfo().getData();
            case 3:
                // intValue unboxes the argument, so a null Integer from getArg throws
                // NullPointerException here.
                setInfo(NativeInfo.fromValue(getArg(args, 0, Integer.class).intValue()));
                break;
            case 4:
                return getUrl();
            case 5:
                setUrl(getArg(args, 0, String.class));
                break;
            case 6:
                return getDescription();
            case 7:
                setDescription(getArg(args, 0, String.class));
                break;
            case 8:
                return getTags();
            case 9:
                addTag(getArg(args, 0, String.class));
                break;
            case 10:
                // Each element is cast to String inside addTags, so a non-String element throws
                // ClassCastException and a null list throws NullPointerException.
                addTags(getArg(args, 0, List.class));
                break;
            case 11:
                return getType();
            case 12:
                setTypeValue(getArg(args, 0, String.class));
                break;
            case 13:
                return getUrlValue();
            case 14:
                setUrlValue(getArg(args, 0, String.class));
                break;
            case 15:
                return getDescriptionValue();
            case 16:
                setDescriptionValue(getArg(args, 0, String.class));
                break;
            case 17:
                return getTagsValue();
            case 18:
                setTagsValue(getArg(args, 0, String.class));
                break;
            case 19:
                return getExtras();
            case 20:
                // hasContent returns a boxed Boolean, which invoke passes back as an Object.
                return hasContent();
            case 21:
                return toJson();
            default:
                break;
        }
        return null;
    }

    /**
     * Builds a new object on each call. putOpt skips null values, so unset fields are left out.
     * For example, title "x", info null and url "u" give an object holding only the URL key.
     */
    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Type and info are written together or not at all; a title without info is dropped.
            if (this.title != null && this.info != null) {
                json.putOpt(ParamKeys.TYPE, this.title);
                json.putOpt(ParamKeys.INFO, this.info.getData());
            }

            json.putOpt(ParamKeys.URL, this.url);
            json.putOpt(ParamKeys.DESCRIPTION, this.description);

            // An empty tag list adds no TAGS key, which is different from writing an empty array.
            if (tags.size() > 0) {
                json.putOpt(ParamKeys.TAGS, new JSONArray(tags));
            }

            if (this.extras.length() > 0) {
                // Extras are nested as their string form, not as an object, so readers must parse
                // that value a second time.
                json.putOpt(ParamKeys.EXTRAS, this.extras.toString());
            }
        } catch (JSONException ignored) {
        }

        return json;
    }

    /**
     * True when title, url or description is non-empty or at least one tag exists. Info and extras
     * are ignored, so a payload holding only extras reports no content.
     */
    private Object hasContent() {
        return !(TextUtils.isEmpty(this.title)
                && TextUtils.isEmpty(this.url)
                && TextUtils.isEmpty(this.description)
                && this.tags.size() == 0);
    }

    /**
     * In org.json, put with a null value removes the key; the JSONException is swallowed and the
     * call has no other effect.
     */
    private void setUrlValue(String value) {
        try {
            this.extras.put(ParamKeys.URL, value);
        } catch (JSONException ignore) { }
    }

    private String getUrlValue() {
        // optString yields an empty string when the key is absent, so callers cannot tell an unset
        // value from one set to empty.
        return this.extras.optString(ParamKeys.URL);
    }

    private JSONObject getExtras() {
        return this.extras;
    }

    private void setDescriptionValue(String value) {
        try {
            this.extras.put(ParamKeys.DESCRIPTION, value);
        } catch (JSONException ignore) { }
    }

    private Object getDescriptionValue() {
        return this.extras.optString(ParamKeys.DESCRIPTION);
    }

    /**
     * Reads TYPE from extras, not from title, even though toJson writes title under the same TYPE
     * key.
     */
    private String getType() {
        return this.extras.optString(ParamKeys.TYPE);
    }

    private void setTagsValue(String value) {
        try {
            this.extras.put(ParamKeys.TAGS, value);
        } catch (JSONException ignore) { }
    }

    /**
     * Plain field read, not the extras value returned by getDescriptionValue.
     */
    private String getDescription() {
        return this.description;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    /**
     * Callers that change the returned list skip the empty and duplicate checks in addTag.
     */
    private List getTags() {
        return this.tags;
    }

    private String getUrl() {
        return this.url;
    }

    // Shifts each char, then optionally rotates and reverses the result.
    private static String decodeString(int shift, boolean reverse, int rotate, String key, int length) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        // cursor, current and rotation are shared static fields, so the lock keeps concurrent
        // calls from corrupting each other's loop state.
        synchronized (RotateCipherState.cacheLock) {
            char[] v1 = new char[length];
            RotateCipherState.cursor = 0;
            while (RotateCipherState.cursor < length) {
                RotateCipherState.current = keyChars[RotateCipherState.cursor];
                v1[RotateCipherState.cursor] = (char) (RotateCipherState.current + shift);
                v1[RotateCipherState.cursor] -= decodeShift;
                RotateCipherState.cursor++;
            }
            // rotate must not exceed length, or the arraycopy offsets go negative and throw
            // IndexOutOfBoundsException.
            if (rotate > 0) {
                RotateCipherState.rotation = rotate;
                char[] v2 = new char[length];
                // A copy is taken because v1 is both the source and the target of the two-part
                // move. Copying in place would overwrite chars before they are moved.
                System.arraycopy(v1, 0, v2, 0, length);
                System.arraycopy(v2, 0, v1, length - RotateCipherState.rotation,
                        RotateCipherState.rotation);
                // The two copies together give a left rotation; for example, "abcde" with rotate 2
                // becomes "cdeab".
                System.arraycopy(v2, RotateCipherState.rotation, v1, 0,
                        length - RotateCipherState.rotation);
            }
            // Reversing runs after rotation, and the order matters: "abcde" with rotate 2 and
            // reverse gives "baedc", not the rotation of "edcba".
            if (reverse) {
                char[] v2 = new char[length];
                RotateCipherState.cursor = 0;
                while (RotateCipherState.cursor < length) {
                    v2[RotateCipherState.cursor] = v1[length - RotateCipherState.cursor - 1];
                    RotateCipherState.cursor++;
                }
                v1 = v2;
            }
            return new String(v1);
        }
    }

    private String getTitle() {
        return this.title;
    }

    /**
     * Skips null or empty tags and any tag already present by equals, so the list keeps
     * first-insertion order. Adding "a", "a", "" leaves ["a"].
     */
    private void addTag(String tag) {
        if (TextUtils.isEmpty(tag) != true) {
            if (this.tags.contains(tag) != true) {
                this.tags.add(tag);
            }
        }
    }

    /**
     * Each element passes through addTag, so duplicates inside the list and against existing tags
     * are dropped.
     */
    private void addTags(List tags) {
        for (Object tag : tags) {
            addTag((String) tag);
        }
    }

    /**
     * May return null until setInfo has run; invoke checks for this before reading the data.
     */
    private NativeInfo getInfo() {
        return this.info;
    }

    // XORs a slice of the lookup table with a position-dependent key.
    private static String buildLookupString(int bits, int index, char bytes) {
        synchronized (CharCipherState.stateLock) {
            char[] chars = new char[bits];
            CharCipherState.cursor = 0;
            while (CharCipherState.cursor < bits) {
                // Multiplication binds tighter than XOR, so the key term is the long product
                // xorKey * cursor. At position 0 that term is zero, and the char is only the table
                // entry XOR bytes.
                chars[CharCipherState.cursor] =
                        (char) (lookupChars[index + CharCipherState.cursor] ^ xorKey
                                * CharCipherState.cursor ^ bytes);
                CharCipherState.cursor++;
            }
            return new String(chars);
        }
    }

    /**
     * Replaces any earlier info; a null here makes toJson drop both type and info.
     */
    private void setInfo(NativeInfo nativeInfo) {
        this.info = nativeInfo;
    }

    /**
     * Stored only in extras; title and toJson's TYPE entry are not touched.
     */
    private void setTypeValue(String value) {
        try {
            this.extras.put(ParamKeys.TYPE, value);
        } catch (JSONException ignore) { }
    }

    /**
     * Returns the stored tags string from extras, which is separate from the tags list.
     */
    private String getTagsValue() {
        return this.extras.optString(ParamKeys.TAGS);
    }

    /**
     * Plain field, written to the URL key by toJson; the extras URL entry is kept apart.
     */
    private void setUrl(String url) {
        this.url = url;
    }

    private void setDescription(String description) {
        this.description = description;
    }

    /**
     * Multiplied by the position inside buildLookupString. Like the two fields below, it is static
     * and shared by every instance.
     */
    private static long xorKey = -5863115925052953876L;
    /**
     * Table that buildLookupString slices, starting at its index argument.
     */
    private static char[] lookupChars = {};
    /**
     * Subtracted from every char after the shift in decodeString.
     */
    private static int decodeShift = 169;
}
