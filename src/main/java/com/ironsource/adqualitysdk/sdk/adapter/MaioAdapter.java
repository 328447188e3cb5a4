/*
 * Adapts the maio SDK to AdapterBase. resolveClass maps names to SDK activity, instance and
 * listener classes. getHandlers registers one invoker, which installs a MaioAdsListenerInterface
 * through MaioAds.setMaioAdsListener, and getVersion returns MaioAds.getSdkVersion(). Lookup names
 * and the handler key come from decode, which builds each string from a slice of the static
 * charTable while holding ShiftDecoderState's lock. branchState and branchSeed are static counters
 * shared by all calls, and their parity picks several branches, so results such as the resolved
 * class can depend on call history.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioAdapter extends AdapterBase {

    // Counters driving the opaque branch predicates.
    private static int branchState = 0;
    /**
     * Read and written without synchronization by resolveClass, setListener, forwardListener,
     * getHandlers and getVersion.
     */
    private static int branchSeed = 1;
    // Lookup table used by decode().
    private static char[] charTable = new char[]{};

    public MaioAdapter(String appKey) {
        super(appKey);
    }

    @Override // com.ironsource.adqualitysdk.sdk.adapter.AdapterBase
    final Class resolveClass(String className) {
        // An even sum throws NullPointerException before any lookup. With the initial branchState
        // of 0, the sum is 83, which is odd, so the first call proceeds.
        int i = branchState + 83;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            className.hashCode();
            throw null;
        }
        // Starts at 7, which maps to MaioAdsListenerInterface; only case -1303622385 can leave it
        // unchanged.
        int index = 7;
        switch (className.hashCode()) {
            case -1799290762:
                if (className.equals(decode(true, new int[]{}, "").intern())) {
                    int i2 = branchSeed + 7;
                    branchState = i2 % 128;
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case -1455130644:
                if (className.equals(decode(false, new int[]{}, "").intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case -1303622385:
                if (className.equals(decode(true, new int[]{}, "").intern())) {
                    int i3 = branchState + 95;
                    branchSeed = i3 % 128;
                    // An even i3 sets 21, which no later branch handles, so null is returned; an
                    // odd i3 keeps 7 and yields MaioAdsListenerInterface.
                    if (i3 % 2 == 0) {
                        index = 21;
                    }
                    break;
                }
                index = -1;
                break;
            case -1069735125:
                if (className.equals(decode(true, new int[]{}, "").intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -278703286:
                if (className.equals(decode(true, new int[]{}, "").intern())) {
                    int i5 = branchState + 111;
                    branchSeed = i5 % 128;
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 357386522:
                if (className.equals(decode(true, new int[]{}, null).intern())) {
                    int i4 = branchSeed + 39;
                    branchState = i4 % 128;
                    // An odd i4 gives 4 and an even one gives 3, and both resolve to
                    // HtmlBasedAdActivity, so only the counter changes.
                    index = i4 % 2 != 0 ? 4 : 3;
                    break;
                }
                index = -1;
                break;
            case 1819361677:
                if (className.equals(decode(true, new int[]{}, "").intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 1914325723:
                if (className.equals(decode(false, new int[]{}, "").intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // 0 returns MaioAds, 1 or 2 AdFullscreenActivity, 3 or 4 HtmlBasedAdActivity, 5
        // MaioAdsInstance, 6 MaioAdsListener, 7 MaioAdsListenerInterface, and -1 or any other
        // value null.
        if (index != 0) {
            if (index == 1 || index == 2) {
                return AdFullscreenActivity.class;
            }
            if (index == 3 || index == 4) {
                return HtmlBasedAdActivity.class;
            }
            if (index == 5) {
                return MaioAdsInstance.class;
            }
            if (index == 6) {
                return MaioAdsListener.class;
            }
            if (index != 7) {
                return null;
            }
            return MaioAdsListenerInterface.class;
        }
        int i6 = branchSeed + 23;
        branchState = i6 % 128;
        return MaioAds.class;
    }

    /**
     * Installs the listener first, so when the later odd counter sum throws NullPointerException,
     * the listener is already set on MaioAds.
     */
    private static void setListener(MaioAdsListenerInterface listener) {
        int i = branchSeed + 55;
        branchState = i % 128;
        MaioAds.setMaioAdsListener(listener);
        int i2 = branchSeed + 53;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    // Entry point used by the invoker registered in getHandlers().
    static void forwardListener(MaioAdsListenerInterface listener) {
        int i = branchState + 17;
        branchSeed = i % 128;
        // The parity is captured before setListener runs, because setListener moves branchState as
        // well.
        int i1 = i % 2 == 0 ? 0 : 1;
        setListener(listener);
        if (i1 == 0) {
            int i2 = 98 / 0;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.adapter.AdapterBase
    final Map getHandlers() {
        HashMap hashMap = new HashMap();
        // The decoded name is the only key. Its invoker casts args.get(0) to
        // MaioAdsListenerInterface, so an empty list or a wrong type makes invoke throw.
        hashMap.put(decode(true, new int[]{}, "").intern(), new AdapterBase.Invoker() {
            @Override // com.ironsource.adqualitysdk.sdk.adapter.AdapterBase.Invoker
            public final Object invoke(List<Object> args, InvocationContext ctx) {
                MaioAdapter.forwardListener((MaioAdsListenerInterface) args.get(0));
                return null;
            }
        });
        int i = branchState + 29;
        branchSeed = i % 128;
        return hashMap;
    }

    @Override // com.ironsource.adqualitysdk.sdk.adapter.AdapterBase
    public final String getVersion() {
        int i = branchSeed + 123;
        branchState = i % 128;
        // The version is fetched before the parity check, so an odd i3 throws NullPointerException
        // after the SDK call without returning the value.
        String sdkVersion = MaioAds.getSdkVersion();
        int i3 = branchSeed + 53;
        branchState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return sdkVersion;
    }

    // Decodes an obfuscated string from a slice of the lookup table.
    private static String decode(boolean z, int[] iArr, String str) {
        try {
            char[] cArr;
            byte[] bytes = str != null ? str.getBytes("") : null;
            byte[] bArr = bytes;
            synchronized (ShiftDecoderState.lock) {
                // iArr must hold at least four values: the start offset in charTable, the output
                // length, a per-char subtraction and a rotation count.
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr2 = new char[i2];
                System.arraycopy(charTable, i, cArr2, 0, i2);
                // With byte input, each char is doubled, plus one where the matching byte is 1,
                // minus the previous output char; str must yield at least i2 bytes. Example: table
                // chars 50 and 60 with bytes 1 and 0 give 101, then 120 - 101 = 19.
                if (bArr != null) {
                    char[] cArr3 = new char[i2];
                    ShiftDecoderState.position = 0;
                    char c = 0;
                    while (true) {
                        if ((ShiftDecoderState.position < i2 ? 'W' : (char) 19) != 'W') {
                            break;
                        }
                        if (bArr[ShiftDecoderState.position] == 1) {
                            cArr3[ShiftDecoderState.position] = (char) (((cArr2[ShiftDecoderState.position] << 1) + 1) - c);
                        } else {
                            cArr3[ShiftDecoderState.position] = (char) ((cArr2[ShiftDecoderState.position] << 1) - c);
                        }
                        int i5 = ShiftDecoderState.position;
                        ShiftDecoderState.position++;
                        c = cArr3[i5];
                    }
                    cArr2 = cArr3;
                }
                // Rotates left by i4, moving the chars from index i4 onward to the front. Example:
                // abcde with i4 2 becomes cdeab.
                if (i4 > 0) {
                    char[] cArr4 = new char[i2];
                    System.arraycopy(cArr2, 0, cArr4, 0, i2);
                    System.arraycopy(cArr4, 0, cArr2, i2 - i4, i4);
                    System.arraycopy(cArr4, i4, cArr2, 0, i2 - i4);
                }
                // position is incremented before indexing, so output k reads element i2-1-k, which
                // reverses the array.
                if (z) {
                    char[] cArr5 = new char[i2];
                    ShiftDecoderState.position = 0;
                    while (true) {
                        if ((ShiftDecoderState.position < i2 ? '#' : '`') != '#') {
                            break;
                        }
                        int i6 = ShiftDecoderState.position;
                        ShiftDecoderState.position++;
                        cArr5[i6] = cArr2[(i2 - ShiftDecoderState.position) + 0];
                    }
                    cArr2 = cArr5;
                }
                // iArr[2] is subtracted from every char only when it is positive.
                if (i3 > 0) {
                    ShiftDecoderState.position = 0;
                    cArr = cArr2;
                    while (true) {
                        if ((ShiftDecoderState.position < i2 ? 'J' : 'O') != 'J') {
                            break;
                        }
                        cArr[ShiftDecoderState.position] = (char) (cArr[ShiftDecoderState.position] - iArr[2]);
                        ShiftDecoderState.position++;
                    }
                } else {
                    cArr = cArr2;
                }
                return new String(cArr);
            }
        } catch (Throwable thrown) {
            // Every failure, including a checked UnsupportedEncodingException from getBytes,
            // leaves decode unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
