/*
 * Static helpers that start an AsyncTask, read two clocks, merge two lists without duplicates, and
 * turn a Base64 ciphertext into text. decryptPayload drops a 16-byte prefix from the decoded data,
 * parses the hex IV and salt with hexToBytes, and derives a key from the password. It then streams
 * the plaintext through a CipherInputStream into a StringBuilder. Every method shares the static
 * counters cursor and seed, rewriting them modulo 128, so the branch a call takes depends on the
 * calls made before it.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

public class CryptoUtils {

    /**
     * decodeString mixes this value into each character; the char cast keeps only its low 16 bits.
     */
    private static long xorMask = -5750885568098548906L;

    private static int cursor;

    private static int seed = 1;


    @TargetApi(3)
    public static void executeAsync(final AsyncTask<Object, Object, Object> asyncTask, final Object... objects) {
        int i = seed + 43;
        cursor = i % 128;
        // With an odd counter value and SDK_INT below 107, plain execute is used; otherwise the
        // task goes to THREAD_POOL_EXECUTOR, where tasks may run in parallel.
        if (i % 2 != 0 && Build.VERSION.SDK_INT < 107) {
            asyncTask.execute(objects);
            return;
        }
        int i2 = cursor + 35;
        seed = i2 % 128;
        if (i2 % 2 == 0) {
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, objects);
            throw null;
        }
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, objects);
    }

    /**
     * Milliseconds since boot, including deep sleep; wall-clock changes do not affect it, so it
     * suits measuring intervals.
     */
    public static long elapsedRealtimeMillis() {
        int i = cursor + 97;
        seed = i % 128;
        int i1 = i % 2;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i2 = seed + 121;
        cursor = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return elapsedRealtime;
    }

    /**
     * Duplicates collapse both across and within the two lists, and the order follows the HashSet
     * rather than the input; for example [a,b,a] and [b,c] give three elements. A null second list
     * is skipped, but a null first list makes the HashSet constructor throw.
     */
    public static List mergeUnique(List first, List second) {
        Set hashSet = new HashSet(first);
        if (second != null) {
            int i = seed + 41;
            cursor = i % 128;
            int i1 = i % 2 != 0 ? 0 : 1;
            hashSet.addAll(second);
            if (i1 != 1) {
                int i2 = 83 / 0;
            }
        }
        ArrayList arrayList = new ArrayList(hashSet);
        int i = cursor + 107;
        seed = i % 128;
        int i1 = i % 2;
        return arrayList;
    }

    // XOR-decodes an obfuscated string with the given key
    private static String decodeString(String encoded, int key) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // key and index are shared static fields, so holding the lock stops concurrent callers
        // from overwriting each other's position mid-decode.
        synchronized (DecodeState.lock) {
            DecodeState.key = key;
            char[] decoded = new char[chars.length];
            DecodeState.index = 0;
            while (true) {
                int index = DecodeState.index;
                if (index >= chars.length) {
                    return new String(decoded);
                }
                // Because * binds tighter than ^, each output char is input ^ (key*index) ^ mask,
                // truncated to 16 bits; at index 0 only the mask applies.
                decoded[index] = (char) (chars[index] ^ DecodeState.key * index ^ xorMask);
                DecodeState.index++;
            }
        }
    }

    private static byte[] hexToBytes(String hex) {
        int i = seed + 5;
        cursor = i % 128;
        int i1 = i % 2;
        int length = hex.length();
        // Two hex digits make one byte, so hex must have an even length; an odd length makes
        // charAt read past the end.
        byte[] bytes = new byte[length / 2];
        int i2 = 0;
        while (i2 < length) {
            int i3 = cursor + 103;
            seed = i3 % 128;
            if (i3 % 2 != 0) {
                // The high nibble comes first: "0a" gives 10 and "ff" gives (byte)255, which is
                // -1.
                bytes[i2 / 2] = (byte) ((Character.digit(hex.charAt(i2), 16) << 4) + Character.digit(hex.charAt(i2 + 1), 16));
                i2 += 2;
            } else {
                bytes[i2 >>> 3] = (byte) ((Character.digit(hex.charAt(i2), 4) >>> 4) >> Character.digit(hex.charAt(i2 << 0), 78));
                i2 += 35;
            }
        }
        return bytes;
    }

    // Decrypts a Base64 payload (first 16 bytes skipped) with a password-derived key; failures are logged
    public static String decryptPayload(String data, String password, String ivHex, String saltHex) {
        StringBuilder sb = new StringBuilder();
        byte[] encrypted;
        try {
            // A decoded payload shorter than 16 bytes makes copyOfRange throw; the error is logged
            // and an empty string is returned.
            byte[] decoded = Base64.decode(data.getBytes(), Base64.DEFAULT);
            encrypted = Arrays.copyOfRange(decoded, 16, decoded.length);
        } catch (Throwable th) {
            ErrorLogger.logError(decodeString("", 658 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), decodeString("", (android.os.Process.myTid() >> 22) + 7741).intern(), th, false);
            return sb.toString();
        }
        InputStream cipherInputStream = null;
        try {
            byte[] iv = hexToBytes(ivHex);
            byte[] salt = hexToBytes(saltHex);
            Cipher cipher = Cipher.getInstance(decodeString("", (ViewConfiguration.getTouchSlop() >> 8) + 37507).intern());
            // Iteration count 1 and a 256-bit key length; the salt bytes come from saltHex.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1, 256);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // Only the first getBlockSize() bytes of iv are used, so ivHex must supply at least
            // one full block.
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance(decodeString("", (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 61462).intern(), decodeString("", 62969 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern()).generateSecret(keySpec), new IvParameterSpec(iv, 0, cipher.getBlockSize()));
            cipherInputStream = new CipherInputStream(new ByteArrayInputStream(encrypted), cipher);
            decodeString("", 50021 - View.resolveSize(0, 0)).intern();
            byte[] buffer = new byte[8192];
            int read = cipherInputStream.read(buffer);
            // read returns -1 at end of stream, which ends the loop; each 8 KB chunk is converted
            // to a String on its own.
            while (read >= 0) {
                sb.append(new String(buffer, 0, read, decodeString("", AndroidCharacter.getMirror('0') + 49973).intern()));
                read = cipherInputStream.read(buffer);
            }
        } catch (Throwable th) {
            try {
                ErrorLogger.logError(decodeString("", 658 - MotionEvent.axisFromString("")).intern(), decodeString("", 61357 - View.MeasureSpec.getSize(0)).intern(), th, false);
            } catch (Throwable th2) {
                if (cipherInputStream != null) {
                    try {
                        cipherInputStream.close();
                    } catch (Throwable ignored) {
                    }
                }
                ErrorLogger.logError(decodeString("", 658 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), decodeString("", (android.os.Process.myTid() >> 22) + 7741).intern(), th2, false);
                return sb.toString();
            }
            if (cipherInputStream != null) {
                try {
                    cipherInputStream.close();
                } catch (Throwable ignored) {
                }
                return sb.toString();
            }
            int i = seed + 113;
            cursor = i % 128;
            return sb.toString();
        }
        // A failure while closing the stream after a complete read still returns the full
        // collected text.
        try {
            cipherInputStream.close();
        } catch (Throwable th) {
            return sb.toString();
        }
        int i = seed + 115;
        cursor = i % 128;
        return sb.toString();
    }

    /**
     * Wall-clock epoch milliseconds; unlike elapsedRealtimeMillis, this value jumps when the
     * device clock is changed.
     */
    public static long currentTimeMillis() {
        int i = cursor + 65;
        seed = i % 128;
        int i1 = i % 2;
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        int i2 = seed + 69;
        cursor = i2 % 128;
        if (i2 % 2 == 0) {
            return timeInMillis;
        }
        int i3 = 82 / 0;
        return timeInMillis;
    }
}
