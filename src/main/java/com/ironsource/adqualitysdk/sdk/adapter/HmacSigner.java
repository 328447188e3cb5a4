/*
 * Computes a hex-encoded HMAC of a string. The key text, the charset names and two regex patterns
 * are produced at run time by decodeChars. Every match of both patterns is removed from the input,
 * and the MAC of what remains is hex encoded. Any exception is caught, logged as a warning with
 * its message, and turned into a null return.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacSigner {
    private static int index = 1;
    private static int counter = 0;
    

    
    /**
     * Subtracted from every char after the shift; nothing in this class changes it.
     */
    private static int xorKey = 182;

    // Shifts every char, then optionally rotates and reverses the result
    private static String decodeChars(int shiftLeftBase, boolean reverseString, int shiftRightBase, String data, int dataLen) {
        char[] encodedChars = (data != null) ? data.toCharArray() : null;
        char[] result;
    
        // One shared lock and cursor, so concurrent decodes run one at a time.
        synchronized (RotateCipherState.lock) {
            result = new char[dataLen];
            RotateCipherState.position = 0;
        
            
            
            
                while (RotateCipherState.position < dataLen) {
                    RotateCipherState.current = encodedChars[RotateCipherState.position];
                    result[RotateCipherState.position] = (char) (RotateCipherState.current + shiftLeftBase);
                    
                        result[RotateCipherState.position] -= xorKey;
                
                    RotateCipherState.position++;
                }
                
                    
                        // Rotates left by shiftRightBase places; for example, "abcd" with a shift
                        // of 1 becomes "bcda". A shift larger than dataLen gives arraycopy a
                        // negative length, and it throws.
                        if (shiftRightBase > 0) {
                            RotateCipherState.shift = shiftRightBase;
                            char[] buf = new char[dataLen];
                            System.arraycopy(result, 0, buf, 0, dataLen);
                            System.arraycopy(buf, 0, result, dataLen - RotateCipherState.shift, RotateCipherState.shift);
                            System.arraycopy(buf, RotateCipherState.shift, result, 0, dataLen - RotateCipherState.shift);
                        }
                    
                
                
                    
                        // Reversal runs after rotation; swapping the two steps would give a
                        // different string whenever both are active.
                        if (reverseString) {
                            char[] reversedBuffer = new char[dataLen];
                            RotateCipherState.position = 0;
                            while (RotateCipherState.position < dataLen) {
                                reversedBuffer[RotateCipherState.position] = result[dataLen - RotateCipherState.position - 1];
                                RotateCipherState.position++;
                            }
                            result = reversedBuffer;
                        }
                    
                
            
                return new String(result);
             
        }
    }

    
    /**
     * Returns the hex MAC of the stripped input, or null if any step throws, including a null data
     * argument, which fails at replaceAll.
     */
    public static String hmacSign(String data) {
        String signature;
        try {
            Mac mac = Mac.getInstance(new String(new char[]{}));
            // The key bytes are bound to the algorithm the Mac itself reports, so the key and the
            // Mac always agree on the algorithm.
            SecretKeySpec secretKey = new SecretKeySpec(decodeChars(android.os.Process.getGidForName("") + 259, false,
                    33 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "",
                    View.resolveSizeAndState(0, 0, 0) + 34).intern()
                    .getBytes(decodeChars((ViewConfiguration.getDoubleTapTimeout() >> 16) + 250, true,
                    KeyEvent.keyCodeFromString("") + 4, "",
                    4 - (byte) KeyEvent.getModifierMetaStateMask()).intern()), mac.getAlgorithm());
            mac.init(secretKey);
            // The two removals run in sequence, and the second works on the output of the first,
            // so their order decides what is stripped.
            data = data.replaceAll(decodeChars(MotionEvent.axisFromString("") + 215, false, 1 - Color.blue(0), "",
                    -TextUtils.lastIndexOf("", '0')).intern(), "");

            int patternShift = 192 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            String preJsonData = data.replaceAll(decodeChars(patternShift, false,
                    -(childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1), "",
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 1).intern(), "");

            // The MAC covers only the stripped text, encoded with a decoded charset name; any
            // signature compared against it must be built from text stripped the same way.
            byte[] rawHmac = mac.doFinal(preJsonData.getBytes(decodeChars(250 - (ViewConfiguration.getKeyRepeatDelay() >> 16), true,
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 4, "",
                    5 - View.MeasureSpec.getSize(0)).intern()));

            signature = HexEncoder.encode(rawHmac);
        } catch (Exception e) {
            // The warning tag and message are decoded the same way; the exception's localized
            // message is appended to the text.
            long threadTime = SystemClock.currentThreadTimeMillis();
            int tagShift = 286 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            int tagRotation = 2 - TextUtils.getTrimmedLength("");
            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            LogWriter.warn(decodeChars(tagShift, false, tagRotation, "",
                    (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 10).intern(),
                    decodeChars(268 - ImageFormat.getBitsPerPixel(0), false,
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1, "",
                    7 - (android.os.Process.myTid() >> 22)).intern() + e.getLocalizedMessage());
            return null;
        }
        // counter is never written in this class, so a successful call always sets index to 43.
        int step = counter + 43;
        index = step % 128;
        return signature;
    }

}
