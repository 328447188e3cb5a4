/*
 * Wraps one JSON configuration string. The constructor parses it, reads several top-level string
 * fields, and copies every entry of one nested object into the parent BridgeCallContext. The
 * settings, networks, tracker and matching-value getters each build their result from a nested
 * JSON object on first use and cache it in a field, so later calls return the same instance.
 * getTracker builds a child BridgeCallContext over parentTracker, whose values come from
 * ConfigParser and ConfigBuilder and whose items come from ArrayItemParser. JSON keys are produced
 * by the private decoders, which share static lock-guarded state in StringDecoder and
 * DecodeBuffer.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class AdConfig {
    /**
     * Key handed to StringDecoder.transform and also multiplied into every character that
     * xorDecode mixes after the first four.
     */
    private static long xorKey = -108052418877112266L;

    // Flow-control counters; their parity never lets the guarded throws fire.
    private static int branchState = 0;
    private static int branchSeed = 1;

    /**
     * Source table for shiftDecode; each call copies params[1] characters starting at index
     * params[0].
     */
    private static char[] encodedChars = {};

    /**
     * Used as the tag for every error log and passed into each ClassInfo and ConfigParser call, so
     * it should be set before anything that can log.
     */
    private String name;
    private String sdkVersion;
    private String secret;
    private String packageName;
    /**
     * settings, networks, tracker and matchingValue start null and are filled on first use by
     * their getters.
     */
    private ConfigSettings settings;
    private JSONObject config;
    /**
     * Receives the nested entries in the constructor and becomes the parent of the context built
     * by getTracker.
     */
    private BridgeCallContext parentTracker;
    private Map networks;

    private String token;
    private String matchingValue;
    /**
     * Assigns config and parentTracker before reading fields because putAll writes into
     * parentTracker. Any failure is logged instead of thrown, so fields after the failing step
     * stay null.
     */
    public AdConfig(String configJson, BridgeCallContext tracker) {
        try {
            // Malformed JSON throws here and jumps to the catch, leaving config and every string
            // field null.
            this.config = new JSONObject(configJson);
            this.parentTracker = tracker;
            this.name = this.config.optString(shiftDecode(true, new int[]{}, "").intern());
            this.token = this.config.optString(shiftDecode(true, new int[]{}, "").intern());
            this.sdkVersion = this.config.optString(shiftDecode(true, new int[]{}, "").intern());
            this.secret = this.config.optString(shiftDecode(false, new int[]{}, "").intern());
            this.packageName = this.config.optString(shiftDecode(false, new int[]{}, "").intern());
            // The signum of elapsedRealtime minus one is 0 whenever the realtime clock is
            // positive, so the decoder offset here is 0.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (this.config.has(xorDecode("", (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) - 1).intern())) {
                // AudioTrack.getMinVolume returns 0.0, so the sign expression passed as the offset
                // evaluates to 0.
                float minVolume = AudioTrack.getMinVolume();
                this.putAll(this.config.optJSONObject(xorDecode("", minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)).intern()));
            }
        } catch (Throwable th) {
            // TextUtils.indexOf over an empty range returns -1, so the offset is 0.
            ErrorLogger.logError(this.name, xorDecode("", TextUtils.indexOf("", '0', 0, 0) + 1).intern(), th);
        }
    }

    // Decodes an obfuscated string constant with the shared xor key.
    private static String xorDecode(String str, int i) {
        // A null input is passed to transform as a null array.
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (StringDecoder.lock) {
            char[] decoded = StringDecoder.transform(xorKey, chars, i);
            StringDecoder.position = 4;
            while (StringDecoder.position < decoded.length) {
                StringDecoder.offset = StringDecoder.position - 4;
                decoded[StringDecoder.position] = (char) (decoded[StringDecoder.position] ^ decoded[StringDecoder.position % 4] ^ (xorKey * StringDecoder.offset));
                StringDecoder.position++;
            }
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    // Decodes an obfuscated string constant from the shared character table.
    private static String shiftDecode(boolean reverse, int[] params, String str) {
        try {
            byte[] bytes = (byte[]) (str != null ? str.getBytes("") : str);
            String result;
            synchronized (DecodeBuffer.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                if (bytes != null) {
                    char[] mixed = new char[length];
                    DecodeBuffer.index = 0;
                    char previous = 0;
                    while (DecodeBuffer.index < length) {
                        // Each output character is twice the input, plus one when the matching
                        // byte is 1, minus the previous output character. For example, 'A' (65)
                        // with previous 0 and byte 1 gives 131.
                        if (bytes[DecodeBuffer.index] == 1) {
                            mixed[DecodeBuffer.index] = (char) (((chars[DecodeBuffer.index] << 1) + 1) - previous);
                        } else {
                            mixed[DecodeBuffer.index] = (char) ((chars[DecodeBuffer.index] << 1) - previous);
                        }
                        previous = mixed[DecodeBuffer.index];
                        DecodeBuffer.index = DecodeBuffer.index + 1;
                    }
                    chars = mixed;
                }
                // Left rotation: with length 4 and rotation 1, ABCD becomes BCDA.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeBuffer.index = 0;
                    while (DecodeBuffer.index < length) {
                        reversed[DecodeBuffer.index] = chars[(length - DecodeBuffer.index) - 1];
                        DecodeBuffer.index = DecodeBuffer.index + 1;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecodeBuffer.index = 0;
                    while (DecodeBuffer.index < length) {
                        chars[DecodeBuffer.index] = (char) (chars[DecodeBuffer.index] - shift);
                        DecodeBuffer.index = DecodeBuffer.index + 1;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable th) {
            // Checked exceptions such as encoding failures are rethrown as-is, without being
            // wrapped.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Copies each key and its raw value from json into parentTracker. json must be non-null,
     * because a null throws inside the constructor's try and is logged there.
     */
    private void putAll(JSONObject json) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            branchSeed = (branchState + 85) % 128;
            String key = keys.next();
            this.parentTracker.put(key, json.opt(key));
            branchSeed = (branchState + 115) % 128;
        }
    }

    /**
     * Builds ConfigSettings from the nested object once and then returns the cached instance.
     */
    public final ConfigSettings getSettings() {
        branchState = (branchSeed + 105) % 128;
        if (this.settings == null) {
            // The default scroll-bar fade duration is far below 65536, so shifting it right by 16
            // gives offset 0.
            this.settings = new ConfigSettings(this.config.optJSONObject(xorDecode("", ViewConfiguration.getScrollBarFadeDuration() >> 16).intern()));
        }
        ConfigSettings result = this.settings;
        branchState = (branchSeed + 115) % 128;
        return result;
    }

    /**
     * Maps each key of a nested object to a ClassInfo carrying this config's name, the key and
     * that key's nested object. The map is built once and cached.
     */
    public final Map<String, ClassInfo> getNetworks() {
        int step = branchState + 21;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        if (this.networks == null) {
            // keyCodeFromString on an empty string yields 0 (KEYCODE_UNKNOWN), which is used as
            // the decoder offset.
            this.networks = JsonUtils.mapValues(this.config.optJSONObject(xorDecode("", KeyEvent.keyCodeFromString("")).intern()), new JsonUtils.JsonObjectMapper() {
                @Override
                public final Object map(JSONObject json, String key) {
                    // optJSONObject gives null when the key's value is not an object, so ClassInfo
                    // can receive null.
                    return new ClassInfo(AdConfig.this.name, key, json.optJSONObject(key));
                }
            });
            branchSeed = (branchState + 19) % 128;
        }
        return this.networks;
    }

    /**
     * Builds the child context once. Its values are parsed configuration results keyed like the
     * nested JSON object, its parent is parentTracker, and its items come from a JSON array.
     */
    public final BridgeCallContext getTracker() {
        int step = branchState + 49;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        if (this.tracker == null) {
            // Format 0 is ImageFormat.UNKNOWN, for which getBitsPerPixel returns -1, so the offset
            // is 0.
            this.tracker = new BridgeCallContext(JsonUtils.mapValues(this.config.optJSONObject(xorDecode("", ImageFormat.getBitsPerPixel(0) + 1).intern()), new JsonUtils.JsonObjectMapper() {
                private static int decodeShift = 109;
                private static boolean useByteMode = true;
                private static boolean useCharMode = true;
                private static int branchState;
                private static int branchSeed = 1;
                private static char[] encodedTable = {};

                // Decodes an obfuscated string constant through this mapper's table.
                private static String mapperDecode(int offset, int[] codes, String text, String byteText) {
                    try {
                        byte[] bytes = byteText != null ? byteText.getBytes("") : null;
                        char[] chars = text != null ? text.toCharArray() : null;
                        String decoded;
                        synchronized (DecodeState.lock) {
                            char[] table = encodedTable;
                            int shift = decodeShift;
                            if (useCharMode) {
                                char[] fromBytes = new char[DecodeState.length = bytes.length];
                                DecodeState.index = 0;
                                while (DecodeState.index < DecodeState.length) {
                                    int index = DecodeState.index;
                                    fromBytes[index] = (char) (table[bytes[(DecodeState.length - 1) - index] + offset] - shift);
                                    DecodeState.index = index + 1;
                                }
                                return new String(fromBytes);
                            }
                            if (useByteMode) {
                                char[] fromChars = new char[DecodeState.length = chars.length];
                                DecodeState.index = 0;
                                while (DecodeState.index < DecodeState.length) {
                                    int index = DecodeState.index;
                                    fromChars[index] = (char) (table[chars[(DecodeState.length - 1) - index] - offset] - shift);
                                    DecodeState.index = index + 1;
                                }
                                return new String(fromChars);
                            }
                            char[] fromCodes = new char[DecodeState.length = codes.length];
                            DecodeState.index = 0;
                            while (DecodeState.index < DecodeState.length) {
                                int index = DecodeState.index;
                                fromCodes[index] = (char) (table[codes[(DecodeState.length - 1) - index] - offset] - shift);
                                DecodeState.index = index + 1;
                            }
                            decoded = new String(fromCodes);
                        }
                        return decoded;
                    } catch (Throwable th) {
                        throw rethrowUnchecked(th);
                    }
                }

                @Override
                public final Object map(JSONObject json, String key) {
                    int step = branchState + 11;
                    branchSeed = step % 128;
                    ConfigResult result;
                    try {
                        if (step % 2 == 0) {
                            json.optString(key);
                            boolean isString = json.opt(key) instanceof String;
                            throw null;
                        }
                        String optString = json.optString(key);
                        if (json.opt(key) instanceof String) {
                            // getPackedPositionType(0) is 0 and the default scroll delay shifted
                            // right by 16 is 0, so both offsets are 127.
                            optString = mapperDecode(127 - ExpandableListView.getPackedPositionType(0L), null, null, "").intern() + optString + mapperDecode((ViewConfiguration.getScrollDefaultDelay() >> 16) + 127, null, null, "").intern();
                            branchState = (branchSeed + 13) % 128;
                        }
                        String configName = AdConfig.this.name;
                        List<ConfigToken> tokens = ConfigParser.parse(configName, optString, optString);
                        result = new ConfigBuilder(configName, optString).build(tokens);
                    } catch (Throwable th) {
                        // getGidForName on an empty name returns -1 and normalizeMetaState(0)
                        // returns 0, so both offsets here are also 127.
                        ErrorLogger.logError(AdConfig.this.name, mapperDecode(android.os.Process.getGidForName("") + 128, null, null, "").intern() + key + mapperDecode(127 - KeyEvent.normalizeMetaState(0), null, null, "").intern() + json.optString(key), th);
                        return null;
                    }
                    branchState = (branchSeed + 69) % 128;
                    return result;
                }
            }), this.parentTracker, true);
            // Each array element is turned into an item by ArrayItemParser, which calls
            // AdParser.parse on the element's string form.
            this.tracker.setItems(JsonUtils.mapArray(this.config.optJSONArray(shiftDecode(true, new int[]{}, "").intern()), new ArrayItemParser()));
            branchSeed = (branchState + 27) % 128;
        }
        return this.tracker;
    }

    private BridgeCallContext tracker;

    /**
     * Walks the keys in KeyComparator order and keeps the value of the last key for which
     * StringUtils.compare(version, key) is at least 0. With keys A, B, C where version compares at
     * least equal to A and B but below C, B's value wins. A non-null result is cached, so later
     * calls ignore version; a null result is recomputed on the next call.
     */
    public final String findMatchingValue(String version) {
        branchSeed = (branchState + 111) % 128;
        if (this.matchingValue == null) {
            Map values = JsonUtils.toMap(this.config.optJSONObject(shiftDecode(true, new int[]{}, "").intern()));
            // JsonUtils.toMap can yield null, for example when the nested object is absent;
            // matchingValue then stays null.
            if (values != null) {
                ArrayList arrayList = new ArrayList(values.keySet());
                Collections.sort(arrayList, new KeyComparator());
                String match = null;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    branchState = (branchSeed + 91) % 128;
                    String key = (String) it.next();
                    if (StringUtils.compare(version, key) >= 0) {
                        branchState = (branchSeed + 85) % 128;
                        match = (String) values.get(key);
                    }
                }
                this.matchingValue = match;
                branchState = (branchSeed + 125) % 128;
            }
        }
        return this.matchingValue;
    }

    /**
     * Returns the value read in the constructor. optString gives an empty string for a missing
     * key, and null appears only if construction failed before this field was read.
     */
    public final String getSdkVersion() {
        int seed = branchSeed;
        int step = seed + 117;
        branchState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        String result = this.sdkVersion;
        seed += 3;
        branchState = seed % 128;
        return result;
    }

    /**
     * Same rules as getSdkVersion; the value comes straight from the constructor.
     */
    public final String getSecret() {
        int seed = branchSeed;
        int step = seed + 77;
        branchState = step % 128;
        String result;
        if (step % 2 != 0) {
            result = this.secret;
            int fault = 15 / 0;
        } else {
            result = this.secret;
        }
        seed += 119;
        branchState = seed % 128;
        return result;
    }

    public final String getName() {
        int step = branchState + 25;
        int seed = step % 128;
        branchSeed = seed;
        if (step % 2 == 0) {
            throw null;
        }
        String result = this.name;
        seed += 119;
        branchState = seed % 128;
        if (seed % 2 != 0) {
            int fault = 36 / 0;
        }
        return result;
    }

    /**
     * Token is read in the constructor; it is empty when the key is missing.
     */
    public final String getToken() {
        int seed = branchSeed;
        branchState = (seed + 15) % 128;
        String result = this.token;
        int step = seed + 5;
        branchState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    public final String getPackageName() {
        int seed = branchSeed;
        branchState = (seed + 111) % 128;
        String result = this.packageName;
        int step = seed + 25;
        branchState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * The cast to a generic T is unchecked, so any Throwable leaves without wrapping. The
     * RuntimeException return type lets callers write throw on the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
