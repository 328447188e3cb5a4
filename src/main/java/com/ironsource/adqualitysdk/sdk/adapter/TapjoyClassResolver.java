/*
 * Resolves names of Tapjoy SDK classes to their Class objects, reports the SDK version, and builds
 * a table of named invokers that read or set fields on placements, placement data and split web
 * views, all as overrides of AdapterBase. Every name it compares or stores is built at runtime by
 * one of two private static decoders, decodeCipher and decodeText, from a length and key arguments
 * made of constants and Android utility calls. resolveClass narrows a candidate by hash, confirms
 * it with equals against the decoded name, then turns the chosen index into a class. getHandlers
 * maps decoded keys to Invoker objects; each invoker casts its list arguments and calls a
 * package-level accessor, which calls a private getter that reaches the Tapjoy object. Most static
 * methods step the shared stateSlot and stateCursor counters by a constant modulo 128 and read
 * their parity, and each decoder holds its own lock while it uses shared scratch fields.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.graphics.Color;
import android.graphics.PointF;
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

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declares no instance fields; the only state its methods touch is the static fields below, shared
 * by every instance and thread.
 */
public final class TapjoyClassResolver extends AdapterBase {
    /**
     * Subtracted from each character in decodeText after the per-call offset is added, so an
     * offset argument of 190 raises every character by 100 in total.
     */
    private static int decodeOffset = 90;
    /**
     * Side of the square grid decodeCipher lays over decodeTable: a character code k sits at row k
     * / 6 and column k % 6, so code 14 is row 2, column 2.
     */
    private static char decodeModulus = 6;
    /**
     * Each step writes (other counter + constant) % 128 into one of these two, so both stay within
     * 0..127 and their values depend on the order of earlier calls.
     */
    private static int stateSlot = 0;
    private static int stateCursor = 1;
    /**
     * Characters read by decodeCipher at cell row * decodeModulus + column.
     */
    private static char[] decodeTable = {};

    // Decodes a string by pairwise lookup in the decode table.
    private static String decodeCipher(byte b, String str, int i) {
        String str2;
        char[] cArr = str != null ? str.toCharArray() : null;
        // The lock is held for the whole decode because position, current, next and the row and
        // column values live on DecoderState and are shared by every caller; without it two
        // threads would overwrite each other's pair.
        synchronized (DecoderState.lock) {
            char[] cArr2 = decodeTable;
            char c = decodeModulus;
            // The output always has exactly i characters, the requested length rather than the
            // length of str.
            char[] cArr3 = new char[i];
            // An odd length leaves an unpaired last character: i drops to the even count and that
            // character is only shifted down by b, so i = 5 decodes positions 0 to 3 in pairs and
            // sets position 4 to str[4] - b.
            if (i % 2 != 0) {
                i--;
                cArr3[i] = (char) (cArr[i] - b);
            }
            // Lengths 0 and 1 skip the pair loop; for length 1 the odd step above has already
            // filled the single character.
            if (i > 1) {
                DecoderState.position = 0;
                while (DecoderState.position < i) {
                    DecoderState.current = cArr[DecoderState.position];
                    DecoderState.next = cArr[DecoderState.position + 1];
                    // Two equal characters share a grid cell, so neither can be moved relative to
                    // the other; both are shifted down by b, as the odd tail is.
                    if (DecoderState.current == DecoderState.next) {
                        cArr3[DecoderState.position] = (char) (DecoderState.current - b);
                        cArr3[DecoderState.position + 1] = (char) (DecoderState.next - b);
                    } else {
                        // Splits each code into grid coordinates; with a side of 6, codes 8 and 20
                        // give row 1, column 2 and row 3, column 2.
                        DecoderState.rowA = DecoderState.current / c;
                        DecoderState.colA = DecoderState.current % c;
                        DecoderState.rowB = DecoderState.next / c;
                        DecoderState.colB = DecoderState.next % c;
                        // Same column: each character moves up one row, wrapping from row 0 to the
                        // last row because c is added before 1 is subtracted; for codes 8 and 20,
                        // rows 1 and 3 become 0 and 2, so cells 2 and 14 are read.
                        if (DecoderState.colA == DecoderState.colB) {
                            DecoderState.rowA = ((DecoderState.rowA + c) - 1) % c;
                            DecoderState.rowB = ((DecoderState.rowB + c) - 1) % c;
                            int i2 = (DecoderState.rowA * c) + DecoderState.colA;
                            int i3 = (DecoderState.rowB * c) + DecoderState.colB;
                            cArr3[DecoderState.position] = cArr2[i2];
                            cArr3[DecoderState.position + 1] = cArr2[i3];
                        } else if (DecoderState.rowA == DecoderState.rowB) {
                            DecoderState.colA = ((DecoderState.colA + c) - 1) % c;
                            DecoderState.colB = ((DecoderState.colB + c) - 1) % c;
                            int i2 = (DecoderState.rowA * c) + DecoderState.colA;
                            int i3 = (DecoderState.rowB * c) + DecoderState.colB;
                            cArr3[DecoderState.position] = cArr2[i2];
                            cArr3[DecoderState.position + 1] = cArr2[i3];
                        } else {
                            // Different row and column: each character keeps its own row and takes
                            // the other's column, the opposite corners of their rectangle; codes 7
                            // (row 1, column 1) and 16 (row 2, column 4) read cells 10 and 13.
                            int i2 = (DecoderState.rowA * c) + DecoderState.colB;
                            int i3 = (DecoderState.rowB * c) + DecoderState.colA;
                            cArr3[DecoderState.position] = cArr2[i2];
                            cArr3[DecoderState.position + 1] = cArr2[i3];
                        }
                    }
                    // Moves by two because each pass writes one pair; i is even at this point, so
                    // position + 1 never passes the end.
                    DecoderState.position += 2;
                }
            }
            str2 = new String(cArr3);
        }
        return str2;
    }

    /**
     * Passes the app key straight to AdapterBase; no other setup runs here.
     */
    public TapjoyClassResolver(String appKey) {
        super(appKey);
    }

    /**
     * Two lookups run in sequence: the first switch turns the name into an index, the second turns
     * the index into a class, and several index pairs such as 0 and 1 or 2 and 3 share one class,
     * so two different names can resolve to the same type.
     */
    @Override // com.ironsource.adqualitysdk.sdk.adapter.AdapterBase
    final Class resolveClass(String className) {
        // 17 stays when a parity check below skips the assignment
        int index = 17;
        // The hash only picks a case; equals against the decoded, interned name confirms the
        // match, since other strings can share a hash. A hash with no case, or a failed equals,
        // sets index to -1, and a null className throws NullPointerException at hashCode.
        switch (className.hashCode()) {
            case -1983375197: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // The thread time compared with -1 yields -1, 0 or 1, which is added to 189 to
                // form the decodeText offset, so the offset is 190 whenever the time is 0 or more.
                if (className.equals(decodeText((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 189, false, 4 - (ViewConfiguration.getEdgeSlop() >> 16), "", TextUtils.lastIndexOf("", '0') + 16).intern())) {
                    index = 22;
                    break;
                }
                index = -1;
                break;
            }
            case -1687314074: {
                // Index 8 is set before the check, so a match only needs to break; a miss
                // overwrites it with -1.
                index = 8;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // Color.red(0) is 0, so the requested length is 29.
                if (className.equals(decodeCipher((byte) (73 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1)), "", Color.red(0) + 29).intern())) {
                    break;
                }
                index = -1;
                break;
            }
            case -1640254126: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (className.equals(decodeText((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 191, false, 13 + Color.alpha(0), "", 17 + TextUtils.indexOf("", "", 0)).intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            }
            case -1628534628: {
                int i4 = 190 - KeyEvent.normalizeMetaState(0);
                int i5 = 7 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                int indexOf = TextUtils.indexOf("", "");
                if (className.equals(decodeText(i4, false, i5, "", 9 - indexOf).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            }
            case -1429063965: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                float minVolume = AudioTrack.getMinVolume();
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (className.equals(decodeText((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 189, true, 18 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1), "", 20 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            }
            case -1414965228: {
                int i4 = View.resolveSizeAndState(0, 0, 0) + 190;
                int i5 = 5 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                float maxVolume = AudioTrack.getMaxVolume();
                if (className.equals(decodeText(i4, true, i5, "", 14 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1)).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            }
            case -1147119309:
                if (className.equals(decodeCipher((byte) (81 + (ViewConfiguration.getMinimumFlingVelocity() >> 16)), "", 20 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                    // A match also steps stateSlot from stateCursor before index 12 is chosen.
                    int i4 = stateCursor + 105;
                    stateSlot = i4 % 128;
                    int i5 = i4 % 2;
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case -872754855:
                if (className.equals(decodeText(187 + (ViewConfiguration.getWindowTouchSlop() >> 8), false, 8 - View.resolveSizeAndState(0, 0, 0), "", 15 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case -721136035: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
                if (className.equals(decodeCipher((byte) (14 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)), "", 9 - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1)).intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            }
            case -668579974:
                if (!className.equals(decodeText(188 + (ViewConfiguration.getFadingEdgeLength() >> 16), true, 25 + (android.os.Process.myPid() >> 22), "", 31 - Drawable.resolveOpacity(0, 0)).intern())) {
                    index = -1;
                    break;
                }
                {
                    // Runs only after the equals check succeeds, stepping stateCursor from
                    // stateSlot before index 10 is set.
                    int i4 = stateSlot + 107;
                    stateCursor = i4 % 128;
                    int i5 = i4 % 2;
                }
                index = 10;
                break;
            case -593336436: {
                byte b1 = (byte) (TextUtils.getOffsetAfter("", 0) + 37);
                float length = PointF.length(0.0f, 0.0f);
                if (className.equals(decodeCipher(b1, "", 23 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1)).intern())) {
                    index = 23;
                    break;
                }
                index = -1;
                break;
            }
            case -217417742: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (className.equals(decodeText((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 187, false, 4 - Gravity.getAbsoluteGravity(0, 0), "", 34 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            }
            case 178410181:
                if (className.equals(decodeText(187 - TextUtils.lastIndexOf("", '0', 0, 0), true, 4 + View.getDefaultSize(0, 0), "", TextUtils.indexOf("", '0', 0) + 26).intern())) {
                    index = 25;
                    break;
                }
                index = -1;
                break;
            case 206635148:
                if (className.equals(decodeText(189 - (ViewConfiguration.getDoubleTapTimeout() >> 16), false, 9 + (ViewConfiguration.getEdgeSlop() >> 16), "", 16 + (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case 268330895: {
                byte b1 = (byte) (78 - ExpandableListView.getPackedPositionGroup(0L));
                float length = PointF.length(0.0f, 0.0f);
                if (className.equals(decodeCipher(b1, "", (length > 0.0f ? 1 : length == 0.0f ? 0 : -1) + 16).intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            }
            case 327820672: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (className.equals(decodeCipher((byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 84), "", 25 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                    int i6 = stateCursor + 25;
                    stateSlot = i6 % 128;
                    // Even parity of the stepped counter selects 18, the placement video listener;
                    // odd selects 71, which has no case in the second switch and so returns null.
                    index = i6 % 2 != 0 ? 71 : 18;
                    break;
                }
                index = -1;
                break;
            }
            case 705136807:
                if (className.equals(decodeText(190 - (ViewConfiguration.getPressedStateDuration() >> 16), false, 6 + TextUtils.getCapsMode("", 0, 0), "", 10 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                    index = 20;
                    break;
                }
                index = -1;
                break;
            case 741045788:
                if (className.equals(decodeText(187 - ExpandableListView.getPackedPositionChild(0L), true, 16777226 + Color.rgb(0, 0, 0), "", 27 - ((android.os.Process.getThreadPriority(0) + 20) >> 6)).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 832039888:
                if (className.equals(decodeText(188 - TextUtils.indexOf("", "", 0), true, 15 + (ViewConfiguration.getLongPressTimeout() >> 16), "", 23 + ((android.os.Process.getThreadPriority(0) + 20) >> 6)).intern())) {
                    int i7 = stateCursor + 121;
                    stateSlot = i7 % 128;
                    int i8 = i7 % 2;
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case 906946425:
                if (className.equals(decodeText(189 - (KeyEvent.getMaxKeyCode() >> 16), true, 1 + View.getDefaultSize(0, 0), "", 15 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case 1317517621:
                if (className.equals(decodeCipher((byte) (25 + (ViewConfiguration.getJumpTapTimeout() >> 16)), "", 14 - KeyEvent.keyCodeFromString("")).intern())) {
                    int i8 = stateSlot + 17;
                    stateCursor = i8 % 128;
                    int i9 = i8 % 2;
                    index = 24;
                    break;
                }
                index = -1;
                break;
            case 1504750787:
                if (className.equals(decodeText(185 - Color.argb(0, 0, 0, 0), true, 6 - Gravity.getAbsoluteGravity(0, 0), "", TextUtils.lastIndexOf("", '0', 0, 0) + 10).intern())) {
                    int i10 = stateSlot + 85;
                    stateCursor = i10 % 128;
                    // Even parity gives 24 (TJSplitWebView) and odd gives 11 (TJWebView), so the
                    // class returned for this name depends on the counter's current value.
                    if (i10 % 2 == 0) {
                        index = 24;
                        break;
                    }
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case 1519750415:
                if (className.equals(decodeText(188 - TextUtils.indexOf("", ""), true, 6 + (android.os.Process.myPid() >> 22), "", 11 + (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    int i12 = stateSlot + 41;
                    stateCursor = i12 % 128;
                    // Odd parity gives 21 (TJPlacement); even gives 86, which has no case in the
                    // second switch and so returns null.
                    index = i12 % 2 == 0 ? 86 : 21;
                    break;
                }
                index = -1;
                break;
            case 1815593736:
                if (className.equals(decodeText(TextUtils.lastIndexOf("", '0', 0, 0) + 196, false, 5 - TextUtils.indexOf("", '0', 0), "", 7 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    int i13 = stateSlot + 109;
                    stateCursor = i13 % 128;
                    int i14 = i13 % 2;
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 1891461874:
                if (className.equals(decodeText(189 - Color.green(0), true, 14 - TextUtils.indexOf("", "", 0, 0), "", 21 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    int i14 = stateSlot + 85;
                    stateCursor = i14 % 128;
                    // Even parity gives 33, which reaches the default branch and returns null.
                    if (i14 % 2 != 0) {
                        break;
                    }
                    index = 33;
                    break;
                }
                index = -1;
                break;
            case 2041573826:
                if (className.equals(decodeCipher((byte) (77 - (ViewConfiguration.getJumpTapTimeout() >> 16)), "", 28 + TextUtils.getTrimmedLength("")).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // Maps the index to a class; -1 and any value without a case, such as 33, 71 or 86, return
        // null.
        switch (index) {
            case 0:
            case 1:
                int i16 = stateCursor + 83;
                stateSlot = i16 % 128;
                if (i16 % 2 != 0) {
                    throw null;
                }
                return TJAdUnitActivity.class;
            case 2:
            case 3:
                return TJContentActivity.class;
            case 4:
                return TJPlacementData.class;
            case 5:
            case 6:
                return ActionHandler.class;
            case 7:
            case 8:
                return Browser.class;
            case 9:
            case 10:
                return MraidView.class;
            case 11:
            case 12:
                return TJWebView.class;
            case 13:
                return TJAdUnit.class;
            case 14:
                return TJPlacementListener.class;
            case 15:
                return TJVideoListener.class;
            case 16:
                return TJAdUnit.TJAdUnitWebViewListener.class;
            case 17:
                return TJAdUnit.TJAdUnitVideoListener.class;
            case 18:
                return TJPlacementVideoListener.class;
            case 19:
                return TJAdUnitJSBridge.class;
            case 20:
                return TJCurrency.class;
            case 21:
                return TJPlacement.class;
            case 22:
                return TJActionRequest.class;
            case 23:
                return TJAwardCurrencyListener.class;
            case 24:
            case 25:
                return TJSplitWebView.class;
            default:
                return null;
        }
    }

    /**
     * Returns whatever Tapjoy.getVersion() reports, stepping stateSlot from stateCursor before and
     * after the call.
     */
    @Override // com.ironsource.adqualitysdk.sdk.adapter.AdapterBase
    public final String getVersion() {
        int i = stateCursor + 91;
        stateSlot = i % 128;
        String version;
        if (i % 2 == 0) {
            version = Tapjoy.getVersion();
        } else {
            version = Tapjoy.getVersion();
            int i4 = 67 / 0;
        }
        int i2 = stateCursor + 57;
        stateSlot = i2 % 128;
        int i3 = i2 % 2;
        return version;
    }

    // Decodes a string by shifting, rotating and optionally reversing its characters.
    private static String decodeText(int i, boolean z, int i2, String str, int i3) {
        // i is added to each character before decodeOffset is subtracted, z asks for reversal, i2
        // is the left rotation, str is the source and i3 the output length; str must hold at least
        // i3 characters.
        char[] cArr;
        char[] cArr2 = str != null ? str.toCharArray() : null;
        // The whole decode runs under CipherLockState.lock because index, value and shift are
        // shared scratch fields on CipherLockState; this lock is not decodeCipher's, so the two
        // decoders can run at the same time.
        synchronized (CipherLockState.lock) {
            char[] cArr3 = new char[i3];
            CipherLockState.index = 0;
            while (true) {
                int i4 = CipherLockState.index;
                if (i4 >= i3) {
                    break;
                }
                CipherLockState.value = cArr2[i4];
                // Adds i, then subtracts decodeOffset, each result cut to a char; with i = 190 and
                // decodeOffset 90, 'A' (65) becomes 165.
                cArr3[CipherLockState.index] = (char) (i + CipherLockState.value);
                cArr3[CipherLockState.index] = (char) (cArr3[CipherLockState.index] - decodeOffset);
                CipherLockState.index++;
            }
            // Rotates left by i2, moving the first i2 characters to the end, so with i3 = 5 and i2
            // = 2 the text abcde becomes cdeab; an i2 of 0 or less skips the rotation.
            if (i2 > 0) {
                CipherLockState.shift = i2;
                char[] cArr4 = new char[i3];
                // The snapshot is needed because the two copies below each read positions the
                // other overwrites.
                System.arraycopy(cArr3, 0, cArr4, 0, i3);
                // Places the leading i2 characters of the snapshot at the tail.
                System.arraycopy(cArr4, 0, cArr3, i3 - CipherLockState.shift, CipherLockState.shift);
                // Slides the remaining i3 - i2 characters to the front.
                System.arraycopy(cArr4, CipherLockState.shift, cArr3, 0, i3 - CipherLockState.shift);
            }
            // When z is set the rotated text is reversed into a new array, so cdeab becomes baedc;
            // otherwise the rotated array is returned as it is.
            if (z) {
                cArr = new char[i3];
                CipherLockState.index = 0;
                while (true) {
                    int i5 = CipherLockState.index;
                    if (i5 >= i3) {
                        break;
                    }
                    cArr[i5] = cArr3[(i3 - i5) - 1];
                    CipherLockState.index++;
                }
            } else {
                cArr = cArr3;
            }
        }
        // Built after the lock is released; cArr is local, so no shared field is read here.
        return new String(cArr);
    }

    /**
     * Called by the invoker from the third put in getHandlers; steps stateCursor from stateSlot
     * around the call and returns the HTTP response of the placement data unchanged.
     */
    static String getHttpResponseOfAccess(TJPlacementData tJPlacementData) {
        int i = stateSlot + 3;
        stateCursor = i % 128;
        int i1 = i % 2;
        String httpResponse = getHttpResponseOf(tJPlacementData);
        int i2 = stateSlot + 97;
        stateCursor = i2 % 128;
        int i3 = i2 % 2;
        return httpResponse;
    }

    /**
     * Returns the split web view's getLastUrl result; being private, it is called only through
     * getLastUrlOfAccess.
     */
    private static String getLastUrlOf(TJSplitWebView tJSplitWebView) {
        int i = stateSlot + 9;
        stateCursor = i % 128;
        int i2 = i % 2;
        String lastUrl = tJSplitWebView.getLastUrl();
        int i3 = stateSlot + 69;
        stateCursor = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 92 / 0;
        }
        return lastUrl;
    }

    /**
     * Called by the invoker from the last put in getHandlers; steps stateSlot from stateCursor,
     * then delegates to getLastUrlOf.
     */
    static String getLastUrlOfAccess(TJSplitWebView tJSplitWebView) {
        int i = stateCursor + 59;
        stateSlot = i % 128;
        if (!(i % 2 == 0)) {
            getLastUrlOf(tJSplitWebView);
            throw null;
        }
        return getLastUrlOf(tJSplitWebView);
    }

    /**
     * Called by the invoker from the fourth put in getHandlers; steps stateCursor from stateSlot,
     * then returns the placement name through getNameOf.
     */
    static String getNameOfAccess(TJPlacement tJPlacement) {
        int i = stateSlot + 87;
        stateCursor = i % 128;
        if (i % 2 == 0) {
            getNameOf(tJPlacement);
            throw null;
        }
        return getNameOf(tJPlacement);
    }

    /**
     * Called by the invoker from the fifth put; returns the placement's TJPlacementListener
     * through getListenerOf, stepping stateSlot before the call and stateCursor after it.
     */
    static TJPlacementListener getListenerOfAccess(TJPlacement tJPlacement) {
        int i = stateCursor + 65;
        stateSlot = i % 128;
        if (i % 2 != 0) {
            getListenerOf(tJPlacement);
            throw null;
        }
        TJPlacementListener listener = getListenerOf(tJPlacement);
        int i1 = stateSlot + 21;
        stateCursor = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return listener;
    }

    /**
     * Called by the invoker from the second put; returns the URL of the placement data through
     * getUrlOf.
     */
    static String getUrlOfAccess(TJPlacementData tJPlacementData) {
        int i = stateSlot + 23;
        stateCursor = i % 128;
        int i1 = i % 2;
        String url = getUrlOf(tJPlacementData);
        int i2 = stateCursor + 15;
        stateSlot = i2 % 128;
        int i3 = i2 % 2;
        return url;
    }

    /**
     * Called by the invoker from the sixth put; returns the placement's video listener through
     * getVideoListenerOf.
     */
    static TJPlacementVideoListener getVideoListenerOfAccess(TJPlacement tJPlacement) {
        int i = stateCursor + 87;
        stateSlot = i % 128;
        boolean z = i % 2 == 0;
        TJPlacementVideoListener videoListenerOf = getVideoListenerOf(tJPlacement);
        if (!z) {
            int i2 = 67 / 0;
        }
        int i3 = stateCursor + 121;
        stateSlot = i3 % 128;
        if (!(i3 % 2 == 0)) {
            int i4 = 73 / 0;
        }
        return videoListenerOf;
    }

    /**
     * Called by the invoker from the seventh put, which passes list elements 0 and 1; installs the
     * listener on the placement through setVideoListenerOf.
     */
    static void setVideoListenerOfAccess(TJPlacement tJPlacement, TJPlacementVideoListener tJPlacementVideoListener) {
        int i = stateCursor + 77;
        stateSlot = i % 128;
        int i2 = i % 2;
        setVideoListenerOf(tJPlacement, tJPlacementVideoListener);
        int i3 = stateCursor + 55;
        stateSlot = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Reads getPlacementName from the placement data; it is private and called only from
     * getPlacementNameOfAccess.
     */
    private static String getPlacementNameOf(TJPlacementData tJPlacementData) {
        int i = stateCursor + 1;
        stateSlot = i % 128;
        boolean z = i % 2 != 0;
        String placementName = tJPlacementData.getPlacementName();
        if (!z) {
            return placementName;
        }
        int i2 = 95 / 0;
        return placementName;
    }

    /**
     * Called by the invoker from the first put in getHandlers; returns the placement name through
     * getPlacementNameOf.
     */
    static String getPlacementNameOfAccess(TJPlacementData tJPlacementData) {
        int i = stateSlot + 1;
        stateCursor = i % 128;
        boolean z = i % 2 == 0;
        String placementNameOf = getPlacementNameOf(tJPlacementData);
        if (z) {
            int i2 = 32 / 0;
        }
        int i3 = stateSlot + 115;
        stateCursor = i3 % 128;
        if (i3 % 2 != 0) {
            return placementNameOf;
        }
        int i4 = 34 / 0;
        return placementNameOf;
    }

    /**
     * Returns TJPlacement.getName(); a null placement throws NullPointerException at that call.
     */
    private static String getNameOf(TJPlacement tJPlacement) {
        int i = stateCursor + 89;
        stateSlot = i % 128;
        int i2 = i % 2;
        String name = tJPlacement.getName();
        int i3 = stateCursor + 79;
        stateSlot = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return name;
    }

    /**
     * Returns TJPlacement.getListener() as it stands, with stateSlot and then stateCursor stepped
     * around the call.
     */
    private static TJPlacementListener getListenerOf(TJPlacement tJPlacement) {
        int i = stateCursor + 43;
        stateSlot = i % 128;
        int i2 = i % 2;
        TJPlacementListener listener = tJPlacement.getListener();
        int i3 = stateSlot + 67;
        stateCursor = i3 % 128;
        int i4 = i3 % 2;
        return listener;
    }

    /**
     * Returns TJPlacement.getVideoListener(); a null placement throws NullPointerException at that
     * call.
     */
    private static TJPlacementVideoListener getVideoListenerOf(TJPlacement tJPlacement) {
        int i = stateCursor + 111;
        stateSlot = i % 128;
        boolean z = i % 2 != 0;
        TJPlacementVideoListener videoListener = tJPlacement.getVideoListener();
        if (z) {
            int i2 = 98 / 0;
        }
        int i3 = stateCursor + 117;
        stateSlot = i3 % 128;
        if (i3 % 2 == 0) {
            return videoListener;
        }
        int i4 = 96 / 0;
        return videoListener;
    }

    /**
     * Hands the listener to TJPlacement.setVideoListener exactly as given, null included.
     */
    private static void setVideoListenerOf(TJPlacement tJPlacement, TJPlacementVideoListener tJPlacementVideoListener) {
        int i = stateCursor + 23;
        stateSlot = i % 128;
        boolean z = i % 2 != 0;
        tJPlacement.setVideoListener(tJPlacementVideoListener);
        if (z) {
            throw null;
        }
        int i3 = stateCursor + 97;
        stateSlot = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Returns TJPlacementData.getUrl(); the branch is chosen by the parity of the stepped
     * stateSlot.
     */
    private static String getUrlOf(TJPlacementData tJPlacementData) {
        int i = stateCursor + 35;
        stateSlot = i % 128;
        if ((i % 2 != 0 ? '?' : '7') != '?') {
            return tJPlacementData.getUrl();
        }
        tJPlacementData.getUrl();
        throw null;
    }

    /**
     * Returns TJPlacementData.getHttpResponse(), stepping stateCursor before the call and
     * stateSlot after it.
     */
    private static String getHttpResponseOf(TJPlacementData tJPlacementData) {
        int i = stateSlot + 33;
        stateCursor = i % 128;
        int i2 = i % 2;
        String httpResponse = tJPlacementData.getHttpResponse();
        int i3 = stateCursor + 117;
        stateSlot = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 16 / 0;
        }
        return httpResponse;
    }

    /**
     * Builds the map from eight put calls, each with a decoded, interned key and an Invoker.
     * Callers pass arguments as a List; each invoker casts element 0, and the setter also element
     * 1, to the Tapjoy type it expects, so a list of the wrong shape throws ClassCastException or
     * IndexOutOfBoundsException. If two keys decoded equal, the later put would replace the
     * earlier entry.
     */
    @Override // com.ironsource.adqualitysdk.sdk.adapter.AdapterBase
    final Map getHandlers() {
        // A new map on every call, so a caller can keep or change it without affecting later
        // calls.
        HashMap hashMap = new HashMap();
        int i = View.MeasureSpec.getMode(0) + 191;
        int i1 = 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        long uptimeMillis = SystemClock.uptimeMillis();
        // The length is 15 plus the sign of the uptime, so 16 once the device has been up for any
        // time; this invoker returns the placement name of a TJPlacementData.
        hashMap.put(decodeText(i, false, i1, "", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 15).intern(), new AdapterBase.Invoker() {
            @Override // com.ironsource.adqualitysdk.sdk.adapter.AdapterBase.Invoker
            public final Object invoke(List<Object> list, InvocationContext invocationContext) {
                return TapjoyClassResolver.getPlacementNameOfAccess((TJPlacementData) list.get(0));
            }
        });
        // (thread priority + 20) >> 6 is 0 for priorities in the -20..19 range, giving an offset
        // of 194; this invoker returns the URL of a TJPlacementData.
        hashMap.put(decodeText(((android.os.Process.getThreadPriority(0) + 20) >> 6) + 194, true, 4 - (ViewConfiguration.getTouchSlop() >> 8), "", View.MeasureSpec.getSize(0) + 6).intern(), new AdapterBase.Invoker() {
            @Override // com.ironsource.adqualitysdk.sdk.adapter.AdapterBase.Invoker
            public final Object invoke(List<Object> list, InvocationContext invocationContext) {
                return TapjoyClassResolver.getUrlOfAccess((TJPlacementData) list.get(0));
            }
        });
        // Color.red(0) is 0, so the cipher key is 44; this invoker returns the HTTP response of a
        // TJPlacementData.
        hashMap.put(decodeCipher((byte) (44 - Color.red(0)), "", 15 + (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), new AdapterBase.Invoker() {
            @Override // com.ironsource.adqualitysdk.sdk.adapter.AdapterBase.Invoker
            public final Object invoke(List<Object> list, InvocationContext invocationContext) {
                return TapjoyClassResolver.getHttpResponseOfAccess((TJPlacementData) list.get(0));
            }
        });
        byte b1 = (byte) (3 - TextUtils.indexOf("", ""));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        // complexToFraction(0, 0, 0) is 0.0f, so the sign term is 0 and the requested length is 7;
        // this invoker returns the name of a TJPlacement.
        hashMap.put(decodeCipher(b1, "", 7 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1)).intern(), new AdapterBase.Invoker() {
            @Override // com.ironsource.adqualitysdk.sdk.adapter.AdapterBase.Invoker
            public final Object invoke(List<Object> list, InvocationContext invocationContext) {
                return TapjoyClassResolver.getNameOfAccess((TJPlacement) list.get(0));
            }
        });
        // Returns the TJPlacementListener of a TJPlacement through getListenerOfAccess.
        hashMap.put(decodeText(TextUtils.getOffsetBefore("", 0) + 195, true, 10 + View.combineMeasuredStates(0, 0), "", Gravity.getAbsoluteGravity(0, 0) + 11).intern(), new AdapterBase.Invoker() {
            @Override // com.ironsource.adqualitysdk.sdk.adapter.AdapterBase.Invoker
            public final Object invoke(List<Object> list, InvocationContext invocationContext) {
                return TapjoyClassResolver.getListenerOfAccess((TJPlacement) list.get(0));
            }
        });
        int i2 = 193 - View.MeasureSpec.makeMeasureSpec(0, 0);
        int i3 = 10 - Color.argb(0, 0, 0, 0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Returns the video listener of a TJPlacement through getVideoListenerOfAccess.
        hashMap.put(decodeText(i2, false, i3, "", 17 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(), new AdapterBase.Invoker() {
            @Override // com.ironsource.adqualitysdk.sdk.adapter.AdapterBase.Invoker
            public final Object invoke(List<Object> list, InvocationContext invocationContext) {
                return TapjoyClassResolver.getVideoListenerOfAccess((TJPlacement) list.get(0));
            }
        });
        float length = PointF.length(0.0f, 0.0f);
        // PointF.length(0, 0) is 0, so the offset is 194; of the eight invokers this is the only
        // one that reads two arguments, and it returns null after setting the video listener.
        hashMap.put(decodeText(194 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1), true, 6 + View.resolveSizeAndState(0, 0, 0), "", 16 - Color.blue(0)).intern(), new AdapterBase.Invoker() {
            @Override // com.ironsource.adqualitysdk.sdk.adapter.AdapterBase.Invoker
            public final Object invoke(List<Object> list, InvocationContext invocationContext) {
                TapjoyClassResolver.setVideoListenerOfAccess((TJPlacement) list.get(0), (TJPlacementVideoListener) list.get(1));
                return null;
            }
        });
        int i4 = MotionEvent.axisFromString("") + 194;
        int i5 = 8 - MotionEvent.axisFromString("");
        long uptimeMillis1 = SystemClock.uptimeMillis();
        // The same axisFromString result sets both the offset and the rotation; this invoker
        // returns the last URL of a TJSplitWebView.
        hashMap.put(decodeText(i4, false, i5, "", 11 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1)).intern(), new AdapterBase.Invoker() {
            @Override // com.ironsource.adqualitysdk.sdk.adapter.AdapterBase.Invoker
            public final Object invoke(List<Object> list, InvocationContext invocationContext) {
                return TapjoyClassResolver.getLastUrlOfAccess((TJSplitWebView) list.get(0));
            }
        });
        // Steps stateCursor once more before the finished map is returned.
        int i6 = stateSlot + 19;
        stateCursor = i6 % 128;
        int i7 = i6 % 2;
        return hashMap;
    }
}
