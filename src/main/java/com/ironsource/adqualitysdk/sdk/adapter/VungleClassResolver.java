/*
 * Adapter that names SDK classes and accessors for its base class, and works out a version string
 * by reading a static field of VungleApiClient through reflection. resolveClass turns a lookup
 * name into a Class by testing the hash code and then string equality. getHandlers builds a map
 * from decoded names to Invokers, and each Invoker forwards positional arguments to one static
 * accessor. getVersion runs discoverKey once and caches a non-null result, and extractVersion
 * splits that result. Every method shares the static counters callCount and callIndex, and string
 * decoding runs under the locks of DecodeBuffer and StringDecoder.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.vungle.warren.AdActivity;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleApiClient;
import com.vungle.warren.VungleBanner;
import com.vungle.warren.ui.VungleActivity;
import com.vungle.warren.ui.VungleWebViewActivity;
import com.vungle.warren.ui.contract.AdContract;
import com.vungle.warren.ui.contract.LocalAdContract;
import com.vungle.warren.ui.contract.WebAdContract;
import com.vungle.warren.ui.view.VungleBannerView;
import com.vungle.warren.ui.view.VungleNativeView;
import com.vungle.warren.ui.view.WebViewAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Concrete adapter that overrides resolveClass, getHandlers, getVersion and extractVersion from
 * AdapterBase. Its only instance state is the cached version source in cachedName.
 */
public final class VungleClassResolver extends AdapterBase {
    /**
     * Rolling counter shared by all methods. Each method writes it as (the other counter plus a
     * constant) % 128, and at several points its parity picks which branch runs.
     */
    private static int callCount;
    /**
     * Partner of callCount, updated the same way. Starting from 1, a first call to extractVersion
     * with a non-null name sets callCount to (1 + 19) % 128 = 20.
     */
    private static int callIndex = 1;
    /**
     * Character table that decodeText reads from. Each call copies the slice given by its offset
     * and length parameters.
     */
    private static char[] encodedChars = {};
    /**
     * 64-bit key. decodeLiteral passes it to StringDecoder.decode and also folds it into every
     * character after the four-character header.
     */
    private static long literalKey = -5333404257750712307L;
    /**
     * Per-instance cache filled by getVersion. Null means discovery has not run yet or found
     * nothing, so the scan runs again on the next call.
     */
    private String cachedName;

    @Override
    public final String extractVersion() {
        // getVersion may start the reflection scan on the first call. Later calls reuse the cached
        // value.
        String name = getVersion();
        // A null name means discoverKey found no matching field, and the method then returns null.
        if ((name != null ? 1 : 0) != 0) {
            int next = callIndex + 19;
            callCount = next % 128;
            int parity = next % 2;
            // String.split treats the decoded separator as a regular expression. Element 1 is the
            // text between the first and second matches, so the discovered value must contain at
            // least one match.
            String suffix = name.split(decodeText(false, new int[]{}, "").intern())[1];
            int after = callCount + 53;
            callIndex = after % 128;
            int afterParity = after % 2;
            return suffix;
        }
        int next = callIndex + 39;
        callCount = next % 128;
        int parity = next % 2;
        return null;
    }

    @Override
    final Class resolveClass(String className) {
        // The hash code only narrows the candidates. Each case still calls equals, because
        // different strings can share a hash code.
        int hashCode = className.hashCode();
        // The starting value 21 survives only in case 1230133745, which leaves the block without
        // setting index, so that name resolves to WebAdContract.WebAdPresenter.
        int index = 21;
        int zero = 0;
        matched: {
            switch (hashCode) {
                case -2075872274:
                    if (className.equals(decodeText(false, new int[]{},
                            "").intern())) {
                        int next = callCount + 57;
                        callIndex = next % 128;
                        int parity = next % 2;
                        index = 17;
                        break matched;
                    }
                    break;
                case -2012803321:
                    if (className.equals(decodeLiteral("",
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1).intern())) {
                        index = 32;
                        break matched;
                    }
                    break;
                case -1853707364:
                    if (className.equals(decodeLiteral("",
                            (android.os.Process.myTid() >> 22) + 1).intern())) {
                        index = 30;
                        break matched;
                    }
                    break;
                case -1850654380:
                    if (className.equals(decodeLiteral("",
                            -(byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                        index = 8;
                        break matched;
                    }
                    break;
                case -1836618638:
                    {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // A match here resolves to PlayAdCallback or to AdActivity, depending on
                        // the parity of callIndex + 49. With callIndex at 1 the sum is 50, which
                        // is even, so index 26 gives AdActivity.
                        if (className.equals(decodeLiteral("",
                                scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1).intern())) {
                            int next = callIndex + 49;
                            callCount = next % 128;
                            if (next % 2 != 0) {
                                index = 9;
                                break matched;
                            }
                            index = 26;
                            break matched;
                        }
                        break;
                    }
                case -1740904301:
                    if (className.equals(decodeText(true, new int[]{}, "")
                            .intern())) {
                        index = 13;
                        break matched;
                    }
                    break;
                case -1721428911:
                    if (className.equals(decodeLiteral("",
                            -TextUtils.lastIndexOf("", '0', 0)).intern())) {
                        index = 0;
                        break matched;
                    }
                    break;
                case -1057659822:
                    if (className.equals(decodeLiteral("",
                            1 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                        index = 25;
                        break matched;
                    }
                    break;
                case -965507231:
                    if (className.equals(decodeText(true, new int[]{}, "").intern())) {
                        index = 22;
                        break matched;
                    }
                    break;
                case -899612152:
                    if ((!className.equals(decodeLiteral("",
                            -(byte) KeyEvent.getModifierMetaStateMask()).intern()) ? 1 : zero) != 0) {
                        break;
                    }
                    index = 4;
                    break matched;
                case -828205665:
                    if (className.equals(decodeLiteral("",
                            ExpandableListView.getPackedPositionType(0L) + 1).intern())) {
                        index = 23;
                        break matched;
                    }
                    break;
                case -747599243:
                    if ((className.equals(decodeText(true, new int[]{}, "")
                            .intern()) ? 85 : 70) != 85) {
                        break;
                    }
                    index = 11;
                    break matched;
                case -498060603:
                    {
                        if ((className.equals(decodeLiteral("",
                                1 - TextUtils.indexOf("", "", 0)).intern()) ? 46 : 90) != 46) {
                            break;
                        }
                        int next = callCount + 99;
                        callIndex = next % 128;
                        int parity = next % 2;
                        index = 6;
                        break matched;
                    }
                case -350701718:
                    if (className.equals(decodeText(true, new int[]{},
                            "").intern())) {
                        index = 10;
                        break matched;
                    }
                    break;
                case -92732536:
                    if (className.equals(decodeText(false, new int[]{},
                            "")
                            .intern())) {
                        int next = callCount + 95;
                        callIndex = next % 128;
                        // An even sum gives 49, which has no entry in the second switch, so the
                        // method returns null. An odd sum gives 28, which resolves to
                        // VungleBanner.
                        index = next % 2 == 0 ? 49 : 28;
                        break matched;
                    }
                    break;
                case 156342925:
                    {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        if (className.equals(decodeLiteral("",
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1).intern())) {
                            index = 31;
                            break matched;
                        }
                        break;
                    }
                case 315438882:
                    {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        if (className.equals(decodeLiteral("",
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1).intern())) {
                            int next = callCount + 21;
                            callIndex = next % 128;
                            // An even sum gives 49, so the expression yields 77, which has no
                            // entry below and returns null. An odd sum gives 23, so it yields 29,
                            // which resolves to VungleBannerView.
                            index = (next % 2 == 0 ? 49 : 23) != 49 ? 29 : 77;
                            break matched;
                        }
                        break;
                    }
                case 332396988:
                    if (className.equals(decodeLiteral("",
                            View.getDefaultSize(0, 0) + 1).intern())) {
                        index = 20;
                        break matched;
                    }
                    break;
                case 505165239:
                    if (className.equals(decodeText(false, new int[]{},
                            "")
                            .intern())) {
                        index = 3;
                        break matched;
                    }
                    break;
                case 670892517:
                    if (className.equals(decodeLiteral("",
                            Color.green(0) + 1).intern())) {
                        index = 5;
                        break matched;
                    }
                    break;
                case 746354589:
                    if (className.equals(decodeText(true, new int[]{},
                            "").intern())) {
                        int next = callIndex + 9;
                        callCount = next % 128;
                        // An odd sum gives 53, which is unmapped and returns null. An even sum
                        // gives 15, which returns LocalAdContract.LocalPresenter.
                        index = next % 2 != 0 ? 53 : 15;
                        break matched;
                    }
                    break;
                case 798818448:
                    if ((className.equals(decodeText(false, new int[]{}, "").intern())
                            ? 17 : 38) != 17) {
                        break;
                    }
                    index = 14;
                    break matched;
                case 1033471823:
                    if ((className.equals(decodeText(false, new int[]{},
                            "")
                            .intern()) ? 1 : zero) != 0) {
                        index = 2;
                        break matched;
                    }
                    break;
                case 1110462460:
                    if (className.equals(decodeLiteral("",
                            1 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                        index = 24;
                        break matched;
                    }
                    break;
                case 1205766784:
                    if ((className.equals(decodeLiteral("",
                            1 - TextUtils.indexOf("", "", 0, 0)).intern()) ? 88 : 57) != 57) {
                        int next = callIndex + 119;
                        callCount = next % 128;
                        int parity = next % 2;
                        index = 1;
                        break matched;
                    }
                    break;
                case 1208038126:
                    if (className.equals(decodeText(true, new int[]{},
                            "").intern())) {
                        index = 7;
                        break matched;
                    }
                    break;
                case 1230133745:
                    if (className.equals(decodeLiteral("",
                            1 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                        break matched;
                    }
                    break;
                case 1461477995:
                    {
                        if ((!className.equals(decodeLiteral("",
                                KeyEvent.keyCodeFromString("") + 1).intern()) ? 1 : zero) != 0) {
                            break;
                        }
                        int next = callIndex + 51;
                        callCount = next % 128;
                        int parity = next % 2;
                        index = 19;
                        break matched;
                    }
                case 1611471226:
                    if (className.equals(decodeText(false, new int[]{},
                            "").intern())) {
                        index = 16;
                        break matched;
                    }
                    break;
                case 1731532800:
                    {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (className.equals(decodeLiteral("",
                                elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1).intern())) {
                            int next = callCount + 93;
                            callIndex = next % 128;
                            // The parity of callCount + 93 picks between index 9, which is
                            // PlayAdCallback, and index 12, which is LocalAdContract.
                            if (next % 2 == 0) {
                                index = 9;
                                break matched;
                            }
                            index = 12;
                            break matched;
                        }
                        break;
                    }
                case 1766407901:
                    if ((!className.equals(decodeLiteral("",
                            View.combineMeasuredStates(0, 0) + 1).intern()) ? 1 : zero) != 0) {
                        break;
                    }
                    index = 27;
                    break matched;
                case 1777696764:
                    if ((className.equals(decodeLiteral("",
                            -TextUtils.indexOf("", '0')).intern()) ? 1 : zero) != 0) {
                        index = 9;
                        break matched;
                    }
                    break;
                case 1861686093:
                    if (className.equals(decodeText(false, new int[]{},
                            "")
                            .intern())) {
                        index = 18;
                        break matched;
                    }
                    break;
                default:
                    break;
            }
            // Every path out of the switch that does not use break matched ends here, whether
            // there was no hash match, a hash collision or the default case. The second switch
            // maps -1 to null.
            index = -1;
        }
        // Several lookup names share one index, or share a class through paired cases, for example
        // 1 and 2 or 27 and 28. So the mapping from names to classes is many-to-one, and any index
        // without a case yields null.
        switch (index) {
            case 0:
                return Vungle.class;
            case 1:
            case 2:
                return VungleActivity.class;
            case 3:
            case 4:
                return VungleWebViewActivity.class;
            case 5:
                return com.vungle.warren.model.c_2.class;
            case 6:
                return com.vungle.warren.model.o_2.class;
            case 7:
                return com.vungle.warren.ui.view.d_2.class;
            case 8:
                return com.vungle.warren.model.q_2.class;
            case 9:
                return PlayAdCallback.class;
            case 10:
                return t6.j_2.class;
            case 11:
                return AdContract.class;
            case 12:
                return LocalAdContract.class;
            case 13:
                return com.vungle.warren.ui.view.b_2.class;
            case 14:
                return LocalAdContract.LocalView.class;
            case 15:
                return LocalAdContract.LocalPresenter.class;
            case 16:
                return z6.a_2.class;
            case 17:
                return z6.b_2.class;
            case 18:
                {
                    int next = callIndex + 7;
                    callCount = next % 128;
                    if (next % 2 != 0) {
                        throw null;
                    }
                    return AdContract.AdvertisementPresenter.class;
                }
            case 19:
                return com.vungle.warren.d_2.class;
            case 20:
                return WebAdContract.WebAdView.class;
            case 21:
                return WebAdContract.WebAdPresenter.class;
            case 22:
                return WebViewAPI.class;
            case 23:
                return com.vungle.warren.ui.view.c_2.class;
            case 24:
                return WebViewAPI.MRAIDDelegate.class;
            case 25:
                return AdContract.AdvertisementPresenter.EventListener.class;
            case 26:
                return AdActivity.class;
            case 27:
            case 28:
                return VungleBanner.class;
            case 29:
            case 30:
                return VungleBannerView.class;
            case 31:
            case 32:
                return VungleNativeView.class;
            default:
                return null;
        }
    }

    /**
     * Passes the key straight to AdapterBase. This class keeps no other constructor state.
     */
    public VungleClassResolver(String appKey) {
        super(appKey);
    }

    /**
     * Returns whatever model.u() produces, without copying it. The counters are stepped before and
     * after the call.
     */
    private static Map readSettingsMap(com.vungle.warren.model.c_2 model) {
        int next = callCount + 51;
        callIndex = next % 128;
        int parity = next % 2;
        Map map = model.u();
        int after = callIndex + 47;
        callCount = after % 128;
        int afterParity = after % 2;
        return map;
    }

    /**
     * Public entry point behind one getHandlers key. It delegates to readIdentifier and returns
     * its value unchanged.
     */
    static String getIdentifier(com.vungle.warren.model.c_2 model) {
        int next = callCount + 15;
        callIndex = next % 128;
        int parity = next % 2;
        int zero = 0;
        if ((parity == 0 ? 1 : 0) == 1) {
            readIdentifier(model);
            throw null;
        }
        String identifier = readIdentifier(model);
        int after = callIndex + 91;
        callCount = after % 128;
        if ((after % 2 != 0 ? 1 : zero) == 1) {
            throw null;
        }
        return identifier;
    }

    /**
     * Returns the boolean from cfg.k(). isEnabled is its only caller here.
     */
    private static boolean checkEnabled(com.vungle.warren.model.o_2 cfg) {
        int next = callCount + 113;
        callIndex = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            cfg.k();
            throw null;
        }
        return cfg.k();
    }

    /**
     * Reads model.o(). The counter step and marker come before the read, and the test on the
     * marker comes after it.
     */
    private static String readIdentifier(com.vungle.warren.model.c_2 model) {
        int next = callIndex + 73;
        callCount = next % 128;
        int marker = next % 2 != 0 ? 69 : 68;
        String identifier = model.o();
        if (marker == 69) {
            int crash = 39 / 0;
        }
        return identifier;
    }

    // Scans the static String fields of the API client class for the first value with a known prefix.
    private static String discoverKey() {
        // The class whose declared fields are scanned, supplied by apiClientClass.
        Class apiClass = apiClientClass();
        ReflectionManager.getInstance().getFieldFinder();
        // The filter keeps String-typed fields that are static and not final. Being static matters
        // because Field.get(null) below reads the value without an instance.
        MethodFilter filter = ReflectionHelper.newBuilder().returnType(String.class).requiredModifiers(Modifier.STATIC).excludedModifiers(Modifier.FINAL).build();
        List<Field> fields = ReflectionManager.getInstance().getFieldFinder().findFields(apiClass, filter);
        Iterator iterator;
        // If the iterator cannot be obtained, discovery gives up at once and returns null.
        try {
            iterator = fields.iterator();
        } catch (Exception e) {
            return null;
        }
        int next = callCount + 1;
        callIndex = next % 128;
        int parity = next % 2;
        while (true) {
            scan: {
                String value;
                prefixMatched: {
                    try {
                        if (!iterator.hasNext()) {
                            break scan;
                        }
                        // A field holding null makes startsWith throw. The catch then ends the
                        // whole scan with null rather than moving on to later fields.
                        value = (String) ((Field) iterator.next()).get(null);
                        // A value starting with this first decoded prefix skips the second test
                        // and goes straight to the split.
                        if (value.startsWith(decodeLiteral("",
                                1 - View.MeasureSpec.getMode(0)).intern())) {
                            break prefixMatched;
                        }
                    } catch (Exception e) {
                        break;
                    }
                    int step = callIndex + 7;
                    callCount = step % 128;
                    int stepParity = step % 2;
                    try {
                        // Both arms of the parity choice test the same second decoded prefix, so
                        // parity does not change the outcome. A value starting with neither prefix
                        // is skipped with continue.
                        if ((stepParity != 0 ? 0 : 1) != 1
                                ? (value.startsWith(decodeText(true, new int[]{},
                                "").intern()) ? 89 : 37) != 89
                                : !value.startsWith(decodeText(true, new int[]{},
                                "").intern())) {
                            continue;
                        }
                    } catch (Exception e) {
                        break;
                    }
                }
                try {
                    // Returns the text before the first match of the decoded separator, and this
                    // becomes cachedName. The first field that passes a prefix test wins, so field
                    // order decides between several candidates.
                    return value.split(decodeText(false, new int[]{}, "").intern())[0];
                } catch (Exception e) {
                    break;
                }
            }
            // Reached when the iterator runs out with no field passing a prefix test, so discovery
            // returns null.
            int last = callCount + 3;
            callIndex = last % 128;
            int lastParity = last % 2;
            return null;
        }
        return null;
    }

    /**
     * Public entry point behind one getHandlers key. It delegates to readToken and returns the
     * token unchanged.
     */
    static String getToken(com.vungle.warren.model.c_2 model) {
        int next = callCount + 125;
        callIndex = next % 128;
        int marker = next % 2 == 0 ? 33 : 9;
        String token = readToken(model);
        if (marker == 33) {
            int crash = 6 / 0;
        }
        int after = callCount + 49;
        callIndex = after % 128;
        int afterParity = after % 2;
        return token;
    }

    // Decodes an obfuscated string from the shared character table.
    private static String decodeText(boolean bMasked, int[] params, String strToDecode) {
        try {
            // The bytes of the descriptor string act as per-position flags for the unmasking step.
            // A null descriptor skips that step entirely.
            byte[] descBytes = (byte[]) (strToDecode != null ? strToDecode.getBytes("") : strToDecode);
            String str;
            // DecodeBuffer.index is a shared static loop cursor, so concurrent decodes must hold
            // DecodeBuffer.LOCK or they would corrupt each other's position.
            synchronized (DecodeBuffer.LOCK) {
                // The parameter layout is offset, length, shift and rotation, in that order.
                // Offset and length select the slice of encodedChars to decode.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (descBytes != null) {
                    char[] unmasked = new char[length];
                    DecodeBuffer.index = 0;
                    char previous = '\0';
                    while (true) {
                        int position = DecodeBuffer.index;
                        if (position >= length) {
                            break;
                        }
                        if (descBytes[position] == 1) {
                            // Each output char is twice the input plus the flag bit, minus the
                            // previous output, so the values chain. For example, inputs 5 and 7
                            // with flags 1 and 0 give 10 + 1 - 0 = 11, then 14 - 11 = 3.
                            unmasked[position] = (char) ((chars[position] << 1) + 1 - previous);
                        } else {
                            unmasked[position] = (char) ((chars[position] << 1) - previous);
                        }
                        previous = unmasked[position];
                        position++;
                        DecodeBuffer.index = position;
                    }
                    chars = unmasked;
                }
                // Rotates left by rotation places. With length 5 and rotation 2, "abcde" becomes
                // "cdeab": copy[2..5] moves to the front and copy[0..2] moves to the end.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                // When bMasked is true the whole buffer is reversed. This comes after the
                // rotation, and swapping the two steps would give a different string.
                if (bMasked) {
                    char[] reversedChars = new char[length];
                    DecodeBuffer.index = 0;
                    while (true) {
                        int position = DecodeBuffer.index;
                        if (position >= length) {
                            break;
                        }
                        reversedChars[position] = chars[length - position - 1];
                        position++;
                        DecodeBuffer.index = position;
                    }
                    chars = reversedChars;
                }
                if (shift > 0) {
                    DecodeBuffer.index = 0;
                    while (true) {
                        int position = DecodeBuffer.index;
                        if (position >= length) {
                            break;
                        }
                        // Subtracts params[2], which is the same value as shift, from every char.
                        // This is the last transform before the String is built.
                        chars[position] -= params[2];
                        position++;
                        DecodeBuffer.index = position;
                    }
                }
                str = new String(chars);
            }
            return str;
        } catch (Throwable undeclared) {
            // Throws checked exceptions such as UnsupportedEncodingException from getBytes without
            // declaring them.
            throw rethrow(undeclared);
        }
    }

    /**
     * Public entry point behind one getHandlers key. It returns the boolean from checkEnabled.
     */
    static boolean isEnabled(com.vungle.warren.model.o_2 cfg) {
        int next = callCount + 23;
        callIndex = next % 128;
        int parity = next % 2;
        boolean enabled = checkEnabled(cfg);
        int after = callCount + 19;
        callIndex = after % 128;
        if ((after % 2 == 0 ? 3 : 26) != 26) {
            throw null;
        }
        return enabled;
    }

    private static com.vungle.warren.model.o_2 loadModel(t6.j_2 repository, String id) {
        int next = callIndex + 95;
        callCount = next % 128;
        int parity = next % 2;
        // Loads the object for id with o_2.class as the requested type, then calls get() on the
        // result so the caller receives the loaded object and not the value load returns. The cast
        // to o_2 follows.
        com.vungle.warren.model.o_2 cfg = (com.vungle.warren.model.o_2) repository.load(id, com.vungle.warren.model.o_2.class)
                .get();
        int after = callIndex + 55;
        callCount = after % 128;
        if ((after % 2 != 0 ? 0 : 1) == 0) {
            throw null;
        }
        return cfg;
    }

    /**
     * Supplies VungleApiClient.class as the only class that discoverKey scans.
     */
    private static Class apiClientClass() {
        int next = callCount + 9;
        callIndex = next % 128;
        if ((next % 2 == 0 ? 63 : 83) == 63) {
            throw null;
        }
        return VungleApiClient.class;
    }

    private static String readToken(com.vungle.warren.model.c_2 model) {
        int next = callCount + 27;
        callIndex = next % 128;
        int marker = next % 2 == 0 ? 0 : 1;
        // Reads model.g() and returns it unchanged to getToken.
        String token = model.g();
        if (marker == 0) {
            int crash = 72 / 0;
        }
        return token;
    }

    /**
     * Public entry point behind the getHandlers key that takes two arguments. It delegates to
     * loadModel.
     */
    static com.vungle.warren.model.o_2 getModel(t6.j_2 repository, String id) {
        int next = callIndex + 67;
        callCount = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            loadModel(repository, id);
            throw null;
        }
        com.vungle.warren.model.o_2 cfg = loadModel(repository, id);
        int after = callCount + 45;
        callIndex = after % 128;
        int afterParity = after % 2;
        return cfg;
    }

    // Decodes an obfuscated string literal with the class key.
    private static String decodeLiteral(String str, int length) {
        // A null input gives a null array to StringDecoder.decode. The method uses no other
        // argument checks.
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        // StringDecoder.position and offset are shared statics, so the lock keeps concurrent
        // decodes from overwriting each other's cursor.
        synchronized (StringDecoder.LOCK) {
            char[] decode = StringDecoder.decode(literalKey, charArray, length);
            // The first four decoded chars form a header that is never changed and is left out of
            // the result. So decode must return at least four chars, or the String constructor is
            // given a negative count.
            StringDecoder.position = 4;
            while (true) {
                int position = StringDecoder.position;
                if (position >= decode.length) {
                    return new String(decode, 4, decode.length - 4);
                }
                position -= 4;
                StringDecoder.offset = position;
                int current = StringDecoder.position;
                // Each char past the header is XORed with header char position % 4 and with
                // (position - 4) * literalKey, keeping the low 16 bits. At position 4 the key term
                // is 0, so only decode[0] is applied.
                decode[current] = (char) (int) (decode[current] ^ decode[current % 4] ^ StringDecoder.offset * literalKey);
                StringDecoder.position++;
            }
        }
    }

    /**
     * Public entry point behind one getHandlers key. It returns the map from readSettingsMap
     * unchanged.
     */
    static Map getSettingsMap(com.vungle.warren.model.c_2 model) {
        int next = callCount + 105;
        callIndex = next % 128;
        int parity = next % 2;
        Map map = readSettingsMap(model);
        int after = callCount + 27;
        callIndex = after % 128;
        if ((after % 2 == 0 ? 97 : 33) != 97) {
            return map;
        }
        int crash = 10 / 0;
        return map;
    }

    @Override
    final Map getHandlers() {
        // A fresh map is built on every call, so callers never share the handler map. If two
        // decoded keys were equal, the later put would replace the earlier Invoker.
        Map map = new HashMap<>();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // currentThreadTimeMillis is never below 0, so the comparison with -1 gives a length
        // argument of 1.
        map.put(decodeLiteral("",
                currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1).intern(), new AdapterBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                // This Invoker expects at least two list elements: the repository at index 0 and a
                // String id at index 1. Wrong types cause a ClassCastException at the casts.
                return VungleClassResolver.getModel((t6.j_2) list.get(0), (String) list.get(1));
            }
        });
        map.put(decodeText(true, new int[]{}, null).intern(), new AdapterBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                return VungleClassResolver.isEnabled((com.vungle.warren.model.o_2) list.get(0));
            }
        });
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, and adding 16777217 gives a length
        // argument of 1.
        map.put(decodeLiteral("",
                Color.rgb(0, 0, 0) + 16777217).intern(), new AdapterBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                return VungleClassResolver.getToken((com.vungle.warren.model.c_2) list.get(0));
            }
        });
        map.put(decodeLiteral("",
                ExpandableListView.getPackedPositionGroup(0L) + 1).intern(), new AdapterBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                // The one-argument Invokers each cast list element 0 to the model type their
                // accessor needs and return its result as an Object.
                return VungleClassResolver.getIdentifier((com.vungle.warren.model.c_2) list.get(0));
            }
        });
        map.put(decodeLiteral("",
                1 - (android.os.Process.myPid() >> 22)).intern(), new AdapterBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                return VungleClassResolver.getSettingsMap((com.vungle.warren.model.c_2) list.get(0));
            }
        });
        int next = callIndex + 97;
        callCount = next % 128;
        int parity = next % 2;
        return map;
    }

    @Override
    public final String getVersion() {
        int counter = callCount;
        int next = counter + 43;
        callIndex = next % 128;
        int parity = next % 2;
        // Lazy initialisation. Discovery runs only while cachedName is null, so a scan that finds
        // nothing is repeated on every later call.
        if ((cachedName == null ? 53 : 35) == 53) {
            counter += 107;
            callIndex = counter % 128;
            int counterParity = counter % 2;
            // Stores the discovered value in this instance's field and also passes the same value
            // to setCachedName from the base class.
            setCachedName(cachedName = discoverKey());
            int after = callCount + 83;
            callIndex = after % 128;
            int afterParity = after % 2;
        }
        return cachedName;
    }

    /**
     * The unchecked cast to T lets any Throwable escape without a throws clause. The declared
     * RuntimeException return type lets callers write throw rethrow(e) so the compiler treats that
     * line as one that always ends by throwing.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
