/*
 * Maps class names and operation names, produced at run time by decryptString or decryptChars, to
 * FiveAd SDK types and to small accessor calls, so the shared adapter base can reach FiveAd
 * objects by name. resolveClass turns a name into a Class, getHandlers builds a table of Invoker
 * callbacks that cast their positional arguments and forward to one static helper each, and
 * getVersion reports the SDK version. Both decoding routines keep their scratch state in shared
 * static holders and hold those holders' locks while they run.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * FiveAd Adapter
 */
public final class FiveAdAdapter extends AdapterBase {

    /**
     * Passes the key straight to AdapterBase; no FiveAd state is touched here.
     */
    public FiveAdAdapter(String sdkKey) {
        super(sdkKey);
    }

    /**
     * Switches on the hash code first and only then compares the full string, so a name whose hash
     * collides with a case but whose text differs falls through to break and yields null, as does
     * any name not listed. Two different cases both return FiveAdCustomLayout, so two names
     * resolve to the same class.
     */
    @Override
    final Class<?> resolveClass(String className) {
        switch (className.hashCode()) {
            case -962125644:
                // Each candidate name is decoded again on every call rather than cached, and
                // interned so equal decoded text shares one String instance.
                if (className.equals(decryptString((byte) 85, "", 23).intern())) {
                    return FiveAdViewEventListener.class;
                }
                break;
            case -939888073:
                if (className.equals(decryptString((byte) 8, "", 12).intern())) {
                    return FiveAdConfig.class;
                }
                break;
            case -853874964:
                if (className.equals(decryptString((byte) 104, "", 12).intern())) {
                    return FiveAdFormat.class;
                }
                break;
            case -624329424:
                if (className.equals(decryptChars("", "", 0, "", (char) 27224).intern())) {
                    return FiveAdCustomLayout.class;
                }
                break;
            case -189625759:
                if (className.equals(decryptString((byte) 6, "", 18).intern())) {
                    return FiveAdInterstitial.class;
                }
                break;
            case -6611420:
                if (className.equals(decryptChars("", "", -1851373720, "", (char) 51930).intern())) {
                    return FiveAdInterface.class;
                }
                break;
            case 636996201:
                if (className.equals(decryptChars("", "", 0, "", (char) 52588).intern())) {
                    return FiveAdListener.class;
                }
                break;
            case 890103511:
                if (className.equals(decryptString((byte) 96, "", 35).intern())) {
                    return FiveAdCustomLayout.class;
                }
                break;
            case 1252059573:
                if (className.equals(decryptString((byte) 47, "", 17).intern())) {
                    return FiveAdVideoReward.class;
                }
                break;
            case 1508614908:
                if (className.equals(decryptString((byte) 126, "", 11).intern())) {
                    return FiveAdState.class;
                }
                break;
            case 1835584239:
                if (className.equals(decryptString((byte) 121, "", 18).intern())) {
                    return FiveAdLoadListener.class;
                }
                break;
            case 1942443945:
                if (className.equals(decryptString((byte) 6, "", 12).intern())) {
                    return CreativeType.class;
                }
                break;
            case 2104624789:
                if (className.equals(decryptChars("", "", 0, "", (char) 55519).intern())) {
                    return FiveAd.class;
                }
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * Builds a fresh map on each call; each key is a decoded operation name and each value an
     * Invoker that reads its arguments by position from the list, casts them to the FiveAd type
     * its helper expects and returns the helper's result. A list that is too short or holds the
     * wrong types surfaces as IndexOutOfBoundsException or ClassCastException from get or the
     * cast.
     */
    @Override
    final Map<String, Invoker> getHandlers() {
        Map<String, Invoker> map = new HashMap<>();
        map.put(decryptString((byte) 99, "", 20).intern(),
                new Invoker() {
                    @Override
                    public final Object invoke(List<Object> list, InvocationContext context) {
                        return getAppId(((FiveAdConfig) list.get(0)));
                    }
                });
        map.put(decryptChars("", "", 0, "", (char) 0).intern(),
                new Invoker() {
                    @Override
                    public final Object invoke(List<Object> list, InvocationContext context) {
                        return getSlotId(((FiveAdInterface) list.get(0)));
                    }
                });
        map.put(decryptString((byte) 13, "", 21).intern(),
                new Invoker() {
                    @Override
                    public final Object invoke(List<Object> list, InvocationContext context) {
                        return getFiveAdTag(((FiveAdInterface) list.get(0)));
                    }
                });
        map.put(decryptString((byte) 109, "", 30).intern(),
                new Invoker() {
                    @Override
                    public final Object invoke(List<Object> list, InvocationContext context) {
                        return getCreativeType(((FiveAdInterface) list.get(0)));
                    }
                });
        map.put(decryptString((byte) 88, "", 29).intern(),
                new Invoker() {
                    @Override
                    public final Object invoke(List<Object> list, InvocationContext context) {
                        return getAdParameter(((FiveAdInterface) list.get(0)));
                    }
                });
        map.put(decryptString((byte) 42, "", 26).intern(),
                new Invoker() {
                    @Override
                    public final Object invoke(List<Object> list, InvocationContext context) {
                        return getListener(((FiveAdInterface) list.get(0)));
                    }
                });
        // The setter handlers take the ad at index 0 and the listener at index 1 and return null,
        // since the underlying setters have no result.
        map.put(decryptChars("", "", 0, "", (char) 49611).intern(),
                new Invoker() {
                    @Override
                    public final Object invoke(List<Object> list, InvocationContext context) {
                        setListener(((FiveAdInterface) list.get(0)), ((FiveAdListener) list.get(1)));
                        return null;
                    }
                });
        // Ignores its arguments entirely, so the list passed here may be empty.
        map.put(decryptString((byte) 93, "", 18).intern(),
                new Invoker() {
                    @Override
                    public final Object invoke(List<Object> list, InvocationContext context) {
                        return getSingleton();
                    }
                });
        map.put(decryptChars("", "", -1814159142, "", (char) 0).intern(),
                new Invoker() {
                    @Override
                    public final Object invoke(List<Object> list, InvocationContext context) {
                        return getAdvertiserName(((FiveAdCustomLayout) list.get(0)));
                    }
                });
        map.put(decryptString((byte) 23, "", 15).intern(),
                new Invoker() {
                    @Override
                    public final Object invoke(List<Object> list, InvocationContext context) {
                        setLoadListener(((FiveAdInterface) list.get(0)), ((FiveAdLoadListener) list.get(1)));
                        return null;
                    }
                });
        map.put(decryptChars("", "", 0, "", (char) 0).intern(),
                new Invoker() {
                    @Override
                    public final Object invoke(List<Object> list, InvocationContext context) {
                        setViewEventListener(((FiveAdInterface) list.get(0)), ((FiveAdViewEventListener) list.get(1)));
                        return null;
                    }
                });

        return map;
    }

    /**
     * Reports the SDK's own semantic version string rather than a value held by the adapter.
     */
    @Override
    public final String getVersion() {
        return FiveAd.getSdkSemanticVersion();
    }

    /**
     * Each private helper below makes one call or one field read on its argument, giving every
     * Invoker a typed target.
     */
    private static String getSlotId(FiveAdInterface ad) {
        return ad.getSlotId();
    }

    private static String getAdParameter(FiveAdInterface ad) {
        return ad.getAdParameter();
    }

    private static CreativeType getCreativeType(FiveAdInterface ad) {
        return ad.getCreativeType();
    }

    private static String getFiveAdTag(FiveAdInterface ad) {
        return ad.getFiveAdTag();
    }

    /**
     * Reads the public appId field directly instead of calling a method.
     */
    private static String getAppId(FiveAdConfig config) {
        return config.appId;
    }

    private static void setListener(FiveAdInterface ad, FiveAdListener listener) {
        ad.setListener(listener);
    }

    private static FiveAdListener getListener(FiveAdInterface ad) {
        return ad.getListener();
    }

    private static FiveAd getSingleton() {
        return FiveAd.getSingleton();
    }

    private static String getAdvertiserName(FiveAdCustomLayout layout) {
        return layout.getAdvertiserName();
    }

    private static void setLoadListener(FiveAdInterface ad, FiveAdLoadListener loadListener) {
        ad.setLoadListener(loadListener);
    }

    private static void setViewEventListener(FiveAdInterface ad, FiveAdViewEventListener viewEventListener) {
        ad.setViewEventListener(viewEventListener);
    }

    /** XOR constants applied to every character in decryptChars. */
    private static  final long key = -425512778460754785L;
    private static final int salt = 0;
    private static final char mask = '\0';

    /** substitution table used by decryptString. */
    private static final char[] table = new char[] { };

    /** number of columns of the substitution table. */
    private static final char divisor = 0x6;

    /** string deobfuscation routine. */
    private static String decryptString(final byte shift, final String s, int l) {
        // Works on the input in pairs of characters placed on a grid with divisor columns: a pair
        // of equal characters is only shifted down by shift, a pair in one column steps both rows
        // back by one, a pair in one row steps both columns back by one, and any other pair swaps
        // columns. The result has length l, so l must not exceed the input length.
        final char[] sCa = s != null ? s.toCharArray() : null;
        // The loop keeps its position and the pair being decoded in static fields of
        // GridCipherState, so the whole routine holds its lock; without it two threads would
        // overwrite each other's index, rows and columns.
        synchronized (GridCipherState.lock) {
            final char[] tCa = table;
            final char divide = divisor;
            final char[] cAs = new char[l];
            // an odd trailing character is only shifted
            if ((l % 2) != 0) {
                // Decrementing l leaves an even count for the pair loop below; for example l = 23
                // gives 22 characters in 11 pairs plus the last one shifted.
                l--;
                cAs[l] = (char) (sCa[l] - shift);
            }
            if (l > 1) {
                for (GridCipherState.index = 0; GridCipherState.index < l; GridCipherState.index += 2) {
                    GridCipherState.first = sCa[GridCipherState.index];
                    GridCipherState.second = sCa[GridCipherState.index + 1];
                    if (GridCipherState.first == GridCipherState.second) {
                        cAs[GridCipherState.index] = (char) (GridCipherState.first - shift);
                        cAs[GridCipherState.index + 1] = (char) (GridCipherState.second - shift);
                    } else {
                        // Row and column come from division and remainder by divisor; with divisor
                        // 6, a character value of 14 sits at row 2, column 2.
                        GridCipherState.firstRow = GridCipherState.first / divide;
                        GridCipherState.firstColumn = GridCipherState.first % divide;
                        GridCipherState.secondRow = GridCipherState.second / divide;
                        GridCipherState.secondColumn = GridCipherState.second % divide;
                        if (GridCipherState.firstColumn == GridCipherState.secondColumn) {
                            // Adding divide - 1 before the remainder steps back one row with
                            // wraparound, so row 0 becomes 5 and row 3 becomes 2. Example: values
                            // 14 and 20 share column 2, their rows 2 and 3 become 1 and 2, and the
                            // outputs are table[8] and table[14].
                            GridCipherState.firstRow = (GridCipherState.firstRow + divide - 1) % divide;
                            GridCipherState.secondRow = (GridCipherState.secondRow + divide - 1) % divide;
                            cAs[GridCipherState.index] = tCa[(GridCipherState.firstRow * divide) + GridCipherState.firstColumn];
                            cAs[GridCipherState.index + 1] = tCa[(GridCipherState.secondRow * divide) + GridCipherState.secondColumn];
                        } else if (GridCipherState.firstRow == GridCipherState.secondRow) {
                            // Same wraparound applied to columns when both characters share a row.
                            GridCipherState.firstColumn = (GridCipherState.firstColumn + divide - 1) % divide;
                            GridCipherState.secondColumn = (GridCipherState.secondColumn + divide - 1) % divide;
                            cAs[GridCipherState.index] = tCa[(GridCipherState.firstRow * divide) + GridCipherState.firstColumn];
                            cAs[GridCipherState.index + 1] = tCa[(GridCipherState.secondRow * divide) + GridCipherState.secondColumn];
                        } else {
                            // Rectangle case: each character keeps its own row and takes the other
                            // character's column.
                            cAs[GridCipherState.index] = tCa[(GridCipherState.firstRow * divide) + GridCipherState.secondColumn];
                            cAs[GridCipherState.index + 1] = tCa[(GridCipherState.secondRow * divide) + GridCipherState.firstColumn];
                        }
                    }
                }
            }
            return new String(cAs);
        }
    }

    /** string deobfuscation routine. */
    private static String decryptChars(final String a, final String b, final int c, final String d, final char e) {
        // Runs a four-slot generator seeded from a and b, perturbed by e in the first slot of lx
        // and by c in the third slot of ly, and XORs each output with the matching character of d;
        // the result has the length of d.
        final char[] enc = d != null ? d.toCharArray() : null;
        final char[] x = b != null ? b.toCharArray() : null;
        final char[] y = a != null ? a.toCharArray() : null;
        // Index and current live in XorState's static fields, so the lock keeps concurrent calls
        // from mixing their steps.
        synchronized (XorState.lock) {
            // The clones are changed in place as the generator advances, leaving the arrays built
            // from a and b as they were.
            final char[] lx = y.clone();
            final char[] ly = x.clone();
            lx[0] = (char) (lx[0] ^ e);
            ly[2] = (char) (ly[2] + c);
            final int l = enc.length;
            final char[] string = new char[l];
            for (XorState.index = 0; XorState.index < l; XorState.index++) {
                // Each step multiplies the slot of lx at index mod 4 by 32718, adds the slot of ly
                // at index + 2 and keeps the remainder mod 65535 as the output. Example: 2 and 5
                // give 2 * 32718 + 5 = 65441, below 65535, so the output is 65441.
                XorState.current = (char) (((lx[XorState.index % 4] * 32718 + ly[(XorState.index + 2) % 4]) % 65535));
                // The quotient of the same kind of sum, built from the lx slot at index + 3, is
                // kept in ly as a carry for later steps.
                ly[(XorState.index + 3) % 4] = (char) (((lx[(XorState.index + 3) % 4]) * 32718 + ly[(XorState.index + 2) %4]) / 65535);
                // Overwriting slot index + 3 feeds the new output back, so the steps that read
                // that slot later get it.
                lx[(XorState.index + 3) % 4] = XorState.current;
                // key is a long, so the XOR is done in long arithmetic and the cast keeps only the
                // low 16 bits; salt and mask join the same XOR.
                string[XorState.index] = (char) (XorState.current ^ enc[XorState.index] ^ key ^ salt ^ mask);
            }
            return new String(string);
        }
    }
}
