/*
 * Adapts the Fyber SDK to AdapterBase by mapping class-name strings to SDK classes, supplying an
 * empty handler map and reporting the SDK's release version. resolveClass switches on the name's
 * hash and then confirms with an equals check against a string built by decode, so a matching hash
 * alone never selects a class. resolveClass, getHandlers and getVersion also advance the static
 * branchSeed and branchState counters. These counters are shared by all instances and calls, and
 * some branches depend on their parity.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.fyber.Fyber;
import com.fyber.ads.internal.Offer;
import com.fyber.ads.ofw.OfferWallActivity;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public final class FyberAdapter extends AdapterBase {

    // Counters driving the opaque branch predicates.
    private static int branchSeed = 1;
    /**
     * Written without synchronization, so concurrent callers can see interleaved values.
     */
    private static int branchState = 0;
    // Lookup table and settings used by decode().
    private static char[] charTable = new char[]{};
    /**
     * While true, decode reads only its byte input and ignores the char and int arrays.
     */
    private static boolean useByteInput = true;
    private static boolean useCharInput = true;
    /**
     * Subtracted from every table character that decode produces.
     */
    private static int charOffset = 7;

    public FyberAdapter(String appKey) {
        super(appKey);
    }

    @Override // com.ironsource.adqualitysdk.sdk.adapter.AdapterBase
    final Class resolveClass(String className) throws UnsupportedEncodingException {
        int i = branchSeed + 9;
        branchState = i % 128;
        int index = 0;
        // Each case below sets an index, and the tail of the method maps it to a class: 0 gives
        // Fyber, 1 or 2 give OfferWallActivity, 3 gives Offer, and -1 gives null.
        switch (className.hashCode()) {
            case -2030618966:
                // The argument is 127 because lastIndexOf on an empty string returns -1, and 126 -
                // (-1) = 127.
                if (className.equals(decode(126 - TextUtils.lastIndexOf("", '0', 0), null, null, "").intern())) {
                    int i1 = branchSeed + 109;
                    branchState = i1 % 128;
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 68348604:
                // The argument is 127 whenever the thread id is below 2^22, because the shift then
                // yields 0.
                if (className.equals(decode((android.os.Process.myTid() >> 22) + 127, null, null, "").intern())) {
                    int i2 = branchState + 95;
                    branchSeed = i2 % 128;
                    // When i2 is odd, index keeps its initial 0, so this same name resolves to
                    // Fyber.class instead of OfferWallActivity depending on the shared counter.
                    if (i2 % 2 == 0) {
                        index = 1;
                    }
                    break;
                }
                index = -1;
                break;
            case 76098108:
                // indexOf over an empty range returns -1, so the argument is 128 - 1 = 127.
                if (className.equals(decode(TextUtils.indexOf("", '0', 0, 0) + 128, null, null, "").intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 701989717:
                // The shift yields 0 for any slop under 65536, giving 127.
                if (className.equals(decode((ViewConfiguration.getEdgeSlop() >> 16) + 127, null, null, "").intern())) {
                    int i3 = branchState + 3;
                    branchSeed = i3 % 128;
                    index = 1;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // Index 0 is reached only through the 68348604 case with an odd counter sum, since every
        // other path assigns a nonzero index.
        if (index == 0) {
            return Fyber.class;
        }
        if (index != 1 && index != 2) {
            return index != 3 ? null : Offer.class;
        }
        return OfferWallActivity.class;
    }

    @Override // com.ironsource.adqualitysdk.sdk.adapter.AdapterBase
    final Map getHandlers() {
        // No entries are added, so no invocation names are routed to handlers for this adapter.
        HashMap hashMap = new HashMap();
        int i = branchSeed + 117;
        branchState = i % 128;
        if (i % 2 != 0) {
            int i2 = 93 / 0;
        }
        return hashMap;
    }

    @Override // com.ironsource.adqualitysdk.sdk.adapter.AdapterBase
    public final String getVersion() {
        int i = branchSeed + 13;
        branchState = i % 128;
        if (!(i % 2 != 0)) {
            // Reports the SDK's compile-time release version constant.
            return Fyber.RELEASE_VERSION_STRING;
        }
        int i2 = 29 / 0;
        return Fyber.RELEASE_VERSION_STRING;
    }

    // Decodes an obfuscated string by reading the input backwards through the lookup table.
    private static String decode(int i, int[] iArr, String str, String str2) throws UnsupportedEncodingException {
        byte[] bytes = str2 != null ? str2.getBytes("") : null;
        byte[] bArr = bytes;
        char[] charArray = str != null ? str.toCharArray() : null;
        // Every call holds IndexDecoderState's lock while it uses the shared position and length
        // fields, so concurrent decodes never interleave those counters.
        synchronized (IndexDecoderState.lock) {
            char[] cArr = charTable;
            int i2 = charOffset;
            if (useByteInput) {
                // Output char k comes from input element length-1-k, so the input is read in
                // reverse; each element is offset by i, looked up in charTable and reduced by
                // charOffset. Example: with i 127 and charOffset 7, a last byte of 3 becomes
                // charTable[130] - 7 as the first output char.
                char[] cArr2 = new char[IndexDecoderState.length = bArr.length];
                IndexDecoderState.position = 0;
                while (IndexDecoderState.position < IndexDecoderState.length) {
                    int i4 = IndexDecoderState.position;
                    cArr2[i4] = (char) (cArr[bArr[(IndexDecoderState.length - 1) - i4] + i] - i2);
                    IndexDecoderState.position = i4 + 1;
                }
                return new String(cArr2);
            } else if (useCharInput) {
                char[] cArr3 = new char[IndexDecoderState.length = charArray.length];
                IndexDecoderState.position = 0;
                while (IndexDecoderState.position < IndexDecoderState.length) {
                    int i5 = IndexDecoderState.position;
                    cArr3[i5] = (char) (cArr[charArray[(IndexDecoderState.length - 1) - i5] - i] - i2);
                    IndexDecoderState.position = i5 + 1;
                }
                return new String(cArr3);
            } else {
                // The int array is used only when both flags are false, with the same subtraction
                // as the char path.
                char[] cArr4 = new char[IndexDecoderState.length = iArr.length];
                IndexDecoderState.position = 0;
                while (IndexDecoderState.position < IndexDecoderState.length) {
                    int i6 = IndexDecoderState.position;
                    cArr4[i6] = (char) (cArr[iArr[(IndexDecoderState.length - 1) - i6] - i] - i2);
                    IndexDecoderState.position = i6 + 1;
                }
                return new String(cArr4);
            }
        }
    }
}
