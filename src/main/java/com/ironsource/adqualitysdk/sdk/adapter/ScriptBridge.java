/*
 * Stores descriptive data for one entry and lets a caller read and change it by method name, with
 * the name given as a string. Five lists (ids, urls, tags, categories, titles) collect distinct
 * non-empty strings. A JSON object holds single scalar values and extra fields. Two SessionItem
 * slots hold a primary and a secondary item. The invoke method resolves the name in two steps and
 * routes it to the matching private accessor. toJson packs everything that is not empty into one
 * object.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives names through invoke as a ClientProvider and reads typed arguments through the
 * inherited ArgumentReader.getArg helper. All other members are private, so invoke is the only way
 * outside code reaches the state.
 */
public class ScriptBridge extends ArgumentReader implements ClientProvider {
    /**
     * Shared char table read by xorDecodeChars; each call reads a slice of it starting at
     * startIndex.
     */
    private static char[] xorKeyChars = {};
    /**
     * Multiplied by the char position inside xorDecodeChars, so each position in a slice gets a
     * different mask.
     */
    private static long xorKeyLong = 5758348030405292153L;
    /**
     * Fixed mask that xorDecodeString xors into every char after the position-dependent term.
     */
    private static long xorKeyMask = 8505718445457011988L;
    /**
     * Stays null until setPrimaryItem gets a non-null item; toJson and invoke case 5 check for
     * null before calling getValue.
     */
    private SessionItem primaryItem;
    private SessionItem secondaryItem;
    /**
     * The five lists keep insertion order; the add helpers let in no duplicates and no empty
     * strings, but the getters return these same objects, so a caller can change them directly.
     */
    private final List ids = new ArrayList();
    private final List urls = new ArrayList();
    private final List tags = new ArrayList();
    private final List categories = new ArrayList();
    private final List titles = new ArrayList();
    /**
     * Holds the scalar values (name, tag, category, id, url, title) apart from the lists;
     * setExtraJson replaces the whole object.
     */
    private JSONObject extraJson = new JSONObject();

    /**
     * Returns the live list rather than a snapshot, so changes the caller makes show up in later
     * toJson output.
     */
    private List getTags() {
        return this.tags;
    }

    /**
     * A null item is ignored and the earlier value stays, so these setters can never clear the
     * slot back to null.
     */
    private void setPrimaryItem(SessionItem item) {
        if (item != null) {
            this.primaryItem = item;
        }
    }

    // Adds the string if it is non-empty and not yet present in the list.
    private static void addUnique(String value, List list) {
        // A null target list makes the call do nothing instead of throwing.
        if (list != null) {
            // TextUtils.isEmpty treats null and "" alike, so neither is stored. contains is a
            // linear scan, so adding n items costs O(n²). Example: on ["a"], adding "a" or ""
            // changes nothing; adding "b" gives ["a","b"].
            if (!TextUtils.isEmpty(value) && !list.contains(value)) {
                list.add(value);
            }
        }
    }

    private void addTitles(List list) {
        addAllUnique(list, this.titles);
    }

    private List getCategories() {
        return this.categories;
    }

    private void addUrl(String value) {
        addUnique(value, this.urls);
    }

    private void addIds(List list) {
        addAllUnique(list, this.ids);
    }

    /**
     * Adds each element of list to target through addUnique, so the same dedup and empty filtering
     * apply. Each element is cast to String, and a non-String element throws ClassCastException
     * partway through, leaving the earlier elements already added.
     */
    private static void addAllUnique(List list, List target) {
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                addUnique((String) it.next(), target);
            }
        }
    }

    // Decodes a string by xoring each char with (key * index) and a fixed mask.
    private static String xorDecodeString(String str1, int n) {
        // The input is turned into a char array before the lock is taken; the loop then writes one
        // decoded char for each input char.
        char[] charArray = str1 != null ? str1.toCharArray() : null;
        // key and index live in static fields of XorKeyState, so the lock keeps two threads from
        // overwriting each other's loop state.
        synchronized (XorKeyState.lock) {
            XorKeyState.key = n;
            char[] cdata = new char[charArray.length];
            for (XorKeyState.index = 0; XorKeyState.index < cdata.length; XorKeyState.index++) {
                // Each output char is input ^ (key·index) ^ mask, cut to its low 16 bits by the
                // char cast. For index 0 the middle term is 0, so only the mask applies; at index
                // 2 with key k the term is 2k.
                cdata[XorKeyState.index] = (char) (charArray[XorKeyState.index] ^ (XorKeyState.key * XorKeyState.index) ^ xorKeyMask);
            }
            return new String(cdata);
        }
    }

    private List getUrls() {
        return this.urls;
    }

    private void addCategory(String value) {
        addUnique(value, this.categories);
    }

    private void addTags(List list) {
        addAllUnique(list, this.tags);
    }

    /**
     * Replaces the whole extra object with what JsonUtils.copy returns, so scalars set earlier
     * through setName, setTag and the other setters are dropped.
     */
    private void setExtraJson(JSONObject json) {
        this.extraJson = JsonUtils.copy(json);
    }

    /**
     * Builds a new object on each call and adds a key only when its source has content, so empty
     * lists, unset items and an empty extra object leave no key at all.
     */
    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.primaryItem != null) {
                // Stores the item's value rather than the item itself, matching what invoke cases
                // 5 and 6 return.
                json.put(ParamKeys.PRIMARY_ITEM, this.primaryItem.getValue());
            }
            if (this.secondaryItem != null) {
                json.put(ParamKeys.SECONDARY_ITEM, this.secondaryItem.getValue());
            }
            if (this.ids.size() > 0) {
                // The ids list is written under ParamKeys.TAGS, while the tags list below goes
                // under ParamKeys.TAG. Example: ids ["x"] and nothing else gives an object with
                // only TAGS → ["x"].
                json.put(ParamKeys.TAGS, new JSONArray(this.ids));
            }
            if (this.urls.size() > 0) {
                json.put(ParamKeys.URL, new JSONArray(this.urls));
            }
            if (this.tags.size() > 0) {
                json.put(ParamKeys.TAG, new JSONArray(this.tags));
            }
            if (this.categories.size() > 0) {
                json.put(ParamKeys.CATEGORY, new JSONArray(this.categories));
            }
            if (this.titles.size() > 0) {
                json.put(ParamKeys.TITLE, new JSONArray(this.titles));
            }
            if (this.extraJson.length() > 0) {
                // The extra object is stored as its string form, not as a nested object. putOpt
                // skips the key when the value is null.
                json.putOpt(ParamKeys.EXTRA, this.extraJson.toString());
            }
            return json;
        } catch (JSONException unused) {
            return json;
        }
    }

    /**
     * optString returns an empty string when the key is absent, so callers can't tell an unset
     * name from one set to "".
     */
    private String getName() {
        return this.extraJson.optString(ParamKeys.NAME);
    }

    private JSONObject getExtraJson() {
        return this.extraJson;
    }

    /**
     * Returns a boxed Boolean typed as Object so invoke can pass it back directly. Only ids, urls
     * and titles count: an entry with only tags or categories reports false.
     */
    private Object hasEntries() {
        return this.ids.size() > 0 || this.urls.size() > 0 || this.titles.size() > 0;
    }

    /**
     * The JSONException is swallowed, so a value JSONObject rejects leaves the earlier value in
     * place with no signal.
     */
    private void setName(String value) {
        try {
            this.extraJson.put(ParamKeys.NAME, value);
        } catch (JSONException unused) {
        }
    }

    private String getTag() {
        return this.extraJson.optString(ParamKeys.TAG);
    }

    private String getCategory() {
        return this.extraJson.optString(ParamKeys.CATEGORY);
    }

    private SessionItem getPrimaryItem() {
        return this.primaryItem;
    }

    /**
     * Writes ParamKeys.TAGS inside extraJson, a slot separate from the ids list that toJson writes
     * under the same key name at the top level.
     */
    private void setId(String value) {
        try {
            this.extraJson.put(ParamKeys.TAGS, value);
        } catch (JSONException unused) {
        }
    }

    /**
     * Reads the same extraJson key that setId writes, not the ids list.
     */
    private String getId() {
        return this.extraJson.optString(ParamKeys.TAGS);
    }

    private void setTag(String value) {
        try {
            this.extraJson.put(ParamKeys.TAG, value);
        } catch (JSONException unused) {
        }
    }

    private SessionItem getSecondaryItem() {
        return this.secondaryItem;
    }

    private void setTitle(String value) {
        try {
            this.extraJson.put(ParamKeys.TITLE, value);
        } catch (JSONException unused) {
        }
    }

    private void setUrl(String value) {
        try {
            this.extraJson.put(ParamKeys.URL, value);
        } catch (JSONException unused) {
        }
    }

    private String getUrl() {
        return this.extraJson.optString(ParamKeys.URL);
    }

    private void setCategory(String value) {
        try {
            this.extraJson.put(ParamKeys.CATEGORY, value);
        } catch (JSONException unused) {
        }
    }

    private List getIds() {
        return this.ids;
    }

    private void setSecondaryItem(SessionItem item) {
        if (item != null) {
            this.secondaryItem = item;
        }
    }

    private void addId(String value) {
        addUnique(value, this.ids);
    }

    private void addUrls(List list) {
        addAllUnique(list, this.urls);
    }

    // Decodes a string from the shared char table, xoring each char with (index * key) and the given char.
    private static String xorDecodeChars(int count, int startIndex, char xorKey) {
        // Like xorDecodeString, the loop index is static in CharCipherState, so the lock
        // serializes callers. startIndex + count must not run past the end of xorKeyChars, or the
        // read throws ArrayIndexOutOfBoundsException.
        synchronized (CharCipherState.lock) {
            char[] chars = new char[count];
            for (CharCipherState.index = 0; CharCipherState.index < chars.length; CharCipherState.index++) {
                // Output char i is table[startIndex+i] ^ (i·xorKeyLong) ^ xorKey, cut to 16 bits
                // by the cast; at i = 0 only the table char and xorKey play a part.
                chars[CharCipherState.index] = (char) (xorKeyChars[startIndex + CharCipherState.index] ^ (CharCipherState.index * xorKeyLong) ^ xorKey);
            }
            return new String(chars);
        }
    }

    private List getTitles() {
        return this.titles;
    }

    private void addCategories(List list) {
        addAllUnique(list, this.categories);
    }

    private String getTitle() {
        return this.extraJson.optString(ParamKeys.TITLE);
    }

    private void addTitle(String value) {
        addUnique(value, this.titles);
    }

    private void addTag(String value) {
        addUnique(value, this.tags);
    }

    /**
     * methodName must be non-null because hashCode is called on it at once. args are read only by
     * the setter and adder cases, and context is not used here.
     */
    @Override
    public final Object invoke(String methodName, List<Object> args, InvocationContext context) {
        int index = -1;
        // The first switch narrows by hash code, then an equals check against a decoded name
        // confirms the match, so a different name with the same hash still falls through to index
        // -1.
        switch (methodName.hashCode()) {
            case -1836320845: {
                float minVolume = AudioTrack.getMinVolume();
                // The decoder's arguments are worked out at call time from framework calls, and
                // the decoded result is compared to methodName with equals. intern does not change
                // the result of that comparison.
                if (methodName.equals(xorDecodeChars(12 - View.MeasureSpec.getMode(0),
                        72 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        (char) (TextUtils.indexOf("", '0', 0) + 1919)).intern())) {
                    // Each confirmed name maps to one index; the second switch turns the index
                    // into the operation, so changing a name means changing only its first-stage
                    // case.
                    index = 7;
                }
                break;
            }
            case -1833890347:
                if (methodName.equals(xorDecodeString("",
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 49547).intern())) {
                    index = 9;
                }
                break;
            case -1803337567:
                if (methodName.equals(xorDecodeString("",
                        TextUtils.lastIndexOf("", '0', 0, 0) + 35160).intern())) {
                    index = 27;
                }
                break;
            case -1712168770:
                if (methodName.equals(xorDecodeChars(Drawable.resolveOpacity(0, 0) + 11, Color.argb(0, 0, 0, 0) + 97,
                        (char) (-1 - TextUtils.indexOf("", '0', 0, 0))).intern())) {
                    index = 14;
                }
                break;
            case -1409157227:
                if (methodName.equals(xorDecodeChars(13 - KeyEvent.keyCodeFromString(""),
                        ViewConfiguration.getMaximumFlingVelocity() >> 16,
                        (char) (60313 - (ViewConfiguration.getFadingEdgeLength() >> 16))).intern())) {
                    index = 0;
                }
                break;
            case -1362450249:
                if (methodName.equals(xorDecodeString("",
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 5147).intern())) {
                    index = 33;
                }
                break;
            case -1273813711:
                if (methodName.equals(xorDecodeString("",
                        55579 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    index = 23;
                }
                break;
            case -1249364341:
                if (methodName.equals(xorDecodeChars((ViewConfiguration.getTouchSlop() >> 8) + 6,
                        224 - TextUtils.lastIndexOf("", '0'),
                        (char) (Gravity.getAbsoluteGravity(0, 0) + 59606)).intern())) {
                    index = 31;
                }
                break;
            case -1245993915: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (methodName.equals(xorDecodeChars(17 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 170,
                        (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 34940)).intern())) {
                    index = 22;
                }
                break;
            }
            case -1190960472:
                if (methodName.equals(xorDecodeString("",
                        29599 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    index = 29;
                }
                break;
            case -1099149698:
                if (methodName.equals(xorDecodeChars(TextUtils.lastIndexOf("", '0', 0) + 23,
                        50 - (ViewConfiguration.getEdgeSlop() >> 16),
                        (char) (ExpandableListView.getPackedPositionChild(0L) + 34844)).intern())) {
                    index = 6;
                }
                break;
            case -1091371232:
                if (methodName.equals(xorDecodeChars(13 - ((android.os.Process.getThreadPriority(0) + 20) >> 6),
                        MotionEvent.axisFromString("") + 85, (char) KeyEvent.getDeadChar(0, 0)).intern())) {
                    index = 8;
                }
                break;
            case -1016025794:
                if (methodName.equals(xorDecodeString("",
                        View.combineMeasuredStates(0, 0) + 17137).intern())) {
                    index = 10;
                }
                break;
            case -924327250: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (methodName.equals(xorDecodeString("",
                        21727 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                    index = 12;
                }
                break;
            }
            case -905814529: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (methodName.equals(xorDecodeChars(View.resolveSize(0, 0) + 6, 231 - TextUtils.indexOf("", "", 0),
                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1)).intern())) {
                    index = 32;
                }
                break;
            }
            case -890333697: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (methodName.equals(xorDecodeString("",
                        36342 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                    index = 5;
                }
                break;
            }
            case -887729623: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (methodName.equals(xorDecodeChars(12 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        13 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 27512)).intern())) {
                    index = 1;
                }
                break;
            }
            case -869156349:
                if (methodName.equals(xorDecodeString("",
                        ((android.os.Process.getThreadPriority(0) + 20) >> 6) + 677).intern())) {
                    index = 34;
                }
                break;
            case -747967915: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (methodName.equals(xorDecodeString("",
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2878).intern())) {
                    index = 13;
                }
                break;
            }
            case -333660891: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (methodName.equals(xorDecodeChars((ViewConfiguration.getScrollDefaultDelay() >> 16) + 17,
                        187 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))).intern())) {
                    index = 24;
                }
                break;
            }
            case -259609707:
                if (methodName.equals(xorDecodeString("",
                        View.resolveSize(0, 0) + 1453).intern())) {
                    index = 28;
                }
                break;
            case -140869031: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (methodName.equals(xorDecodeChars(18 - Color.alpha(0), Color.alpha(0) + 135,
                        (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))).intern())) {
                    index = 20;
                }
                break;
            }
            case 20418827:
                if (methodName.equals(xorDecodeChars(15 - Color.argb(0, 0, 0, 0), Color.argb(0, 0, 0, 0) + 120,
                        (char) (5176 - TextUtils.getCapsMode("", 0, 0))).intern())) {
                    index = 17;
                }
                break;
            case 108267695:
                if (methodName.equals(xorDecodeString("",
                        5407 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    index = 25;
                }
                break;
            case 177098421:
                if (methodName.equals(xorDecodeString("",
                        21858 - TextUtils.indexOf("", '0', 0)).intern())) {
                    index = 15;
                }
                break;
            case 213978610:
                if (methodName.equals(xorDecodeString("",
                        3498 - MotionEvent.axisFromString("")).intern())) {
                    index = 18;
                }
                break;
            case 779164621:
                if (methodName.equals(xorDecodeString("",
                        32203 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    index = 19;
                }
                break;
            case 801466981:
                if (methodName.equals(xorDecodeString("",
                        TextUtils.indexOf("", "") + 37747).intern())) {
                    index = 11;
                }
                break;
            case 1195083870:
                if (methodName.equals(xorDecodeChars(12 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        108 - (ViewConfiguration.getEdgeSlop() >> 16),
                        (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 12009)).intern())) {
                    index = 16;
                }
                break;
            case 1323380041:
                if (methodName.equals(xorDecodeString("",
                        40422 - ImageFormat.getBitsPerPixel(0)).intern())) {
                    index = 2;
                }
                break;
            case 1340011123:
                if (methodName.equals(xorDecodeChars((ViewConfiguration.getScrollDefaultDelay() >> 16) + 11,
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 25,
                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 22722)).intern())) {
                    index = 3;
                }
                break;
            case 1345250484: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (methodName.equals(xorDecodeChars(21 - (ViewConfiguration.getEdgeSlop() >> 16),
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 204,
                        (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 46625)).intern())) {
                    index = 30;
                }
                break;
            }
            case 1939710523:
                if (methodName.equals(xorDecodeString("",
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 31687).intern())) {
                    index = 26;
                }
                break;
            case 2108820561:
                if (methodName.equals(xorDecodeChars(android.os.Process.getGidForName("") + 18,
                        ExpandableListView.getPackedPositionType(0L) + 153,
                        (char) (TextUtils.getOffsetAfter("", 0) + 29494)).intern())) {
                    index = 21;
                }
                break;
            case 2109208793: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                float complexToFloat = TypedValue.complexToFloat(0);
                if (methodName.equals(xorDecodeChars(14 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        KeyEvent.normalizeMetaState(0) + 36,
                        (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                    index = 4;
                }
                break;
            }
            // An unknown name leaves index at -1, which the second switch turns into a null
            // return.
            default:
                break;
        }
        // Cases 0–6 and the getter cases return state; the adder and setter cases change state and
        // return null. A caller can't tell "done" from "not found" by the return value alone.
        switch (index) {
            case 0:
                // Returns the live list, so callers can change it directly and bypass the dedup
                // rules.
                return getIds();
            case 1:
                return getUrls();
            case 2:
                return getTitles();
            case 3:
                return getCategories();
            case 4:
                return getTags();
            case 5:
                // Returns the stored item's value, or null when no item has been set.
                return getPrimaryItem() != null ? getPrimaryItem().getValue() : null;
            case 6:
                return getSecondaryItem() != null ? getSecondaryItem().getValue() : null;
            case 7:
                // Reads argument 0 as a String; the adder then drops it if it is empty or already
                // present.
                addId(ArgumentReader.getArg(args, 0, String.class));
                return null;
            case 8:
                // Reads argument 0 as a List; its elements must be Strings or addAllUnique throws.
                addIds(ArgumentReader.getArg(args, 0, List.class));
                return null;
            case 9:
                addUrl(ArgumentReader.getArg(args, 0, String.class));
                return null;
            case 10:
                addUrls(ArgumentReader.getArg(args, 0, List.class));
                return null;
            case 11:
                addTag(ArgumentReader.getArg(args, 0, String.class));
                return null;
            case 12:
                addTags(ArgumentReader.getArg(args, 0, List.class));
                return null;
            case 13:
                addCategory(ArgumentReader.getArg(args, 0, String.class));
                return null;
            case 14:
                addCategories(ArgumentReader.getArg(args, 0, List.class));
                return null;
            case 15:
                addTitle(ArgumentReader.getArg(args, 0, String.class));
                return null;
            case 16:
                addTitles(ArgumentReader.getArg(args, 0, List.class));
                return null;
            case 17:
                // The Integer argument is unboxed and passed to SessionItem.fromValue; a null
                // result keeps the earlier primary item because setPrimaryItem ignores null.
                setPrimaryItem(SessionItem.fromValue(ArgumentReader.getArg(args, 0, Integer.class).intValue()));
                return null;
            case 18:
                setSecondaryItem(SessionItem.fromValue(ArgumentReader.getArg(args, 0, Integer.class).intValue()));
                return null;
            case 19:
                // The scalar setters from here to case 27 each write one key of extraJson and
                // don't touch the matching list.
                setId(ArgumentReader.getArg(args, 0, String.class));
                return null;
            case 20:
                // The scalar getters return "" when their key is absent, because they use
                // optString.
                return getId();
            case 21:
                setUrl(ArgumentReader.getArg(args, 0, String.class));
                return null;
            case 22:
                return getUrl();
            case 23:
                setTitle(ArgumentReader.getArg(args, 0, String.class));
                return null;
            case 24:
                return getTitle();
            case 25:
                setCategory(ArgumentReader.getArg(args, 0, String.class));
                return null;
            case 26:
                return getCategory();
            case 27:
                setTag(ArgumentReader.getArg(args, 0, String.class));
                return null;
            case 28:
                return getTag();
            case 29:
                // Returns the live extra object, so a caller's changes to it show up in toJson and
                // in the scalar getters.
                return getExtraJson();
            case 30:
                // Reads argument 0 as a JSONObject and replaces all extra data, including scalars
                // set earlier.
                setExtraJson(ArgumentReader.getArg(args, 0, JSONObject.class));
                return null;
            case 31:
                return getName();
            case 32:
                setName(ArgumentReader.getArg(args, 0, String.class));
                return null;
            case 33:
                // True only when ids, urls or titles hold at least one entry.
                return hasEntries();
            case 34:
                // Returns a newly built object each time; see toJson for which keys appear.
                return toJson();
            default:
                // Reached only when no name matched, so a misspelled name fails quietly.
                return null;
        }
    }
}
