/*
 * An immutable name and integer version pair. It is obtained only through create, which returns
 * null unless Environment reports it is enabled. toString joins the name and version with a
 * separator produced by tableDecode, which maps characters through a small static table under
 * DecodeState's shared lock.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.view.KeyEvent;

public final class KeyedValue {
    /**
     * Subtracted from every table lookup in tableDecode.
     */
    private static int decodeShift = 95;
    /**
     * The two mode flags pick the decoding branch; useCharMode is checked first and is true, so
     * the byteText branch runs.
     */
    private static boolean useByteMode = true;
    private static boolean useCharMode = true;

    // Flow-control counters; their parity never lets the guarded throws fire.
    private static int branchState = 0;
    private static int branchSeed = 1;

    private String name;
    private int version;
    /**
     * Private, so instances come only from create.
     */
    private KeyedValue(String name, int version) {
        this.name = name;
        this.version = version;
    }

    // Decodes an obfuscated string constant through the character table.
    private static String tableDecode(int offset, int[] codes, String text, String byteText) {
        try {
            // ISO-8859-1 maps each character to one byte, and Java bytes are signed, so characters
            // 0x80 to 0xFF index from -128 to -1 before the offset is added.
            byte[] bytes = (byte[]) (byteText != null ? byteText.getBytes("ISO-8859-1") : byteText);
            char[] chars = text != null ? text.toCharArray() : null;
            String decoded;
            synchronized (DecodeState.lock) {
                char[] table = encodedTable;
                int shift = decodeShift;
                if (useCharMode) {
                    char[] fromBytes = new char[DecodeState.length = bytes.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        fromBytes[DecodeState.index] = (char) (table[bytes[(DecodeState.length - 1) - DecodeState.index] + offset] - shift);
                        DecodeState.index = DecodeState.index + 1;
                    }
                    decoded = new String(fromBytes);
                } else if (useByteMode) {
                    char[] fromChars = new char[DecodeState.length = chars.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        fromChars[DecodeState.index] = (char) (table[chars[(DecodeState.length - 1) - DecodeState.index] - offset] - shift);
                        DecodeState.index = DecodeState.index + 1;
                    }
                    decoded = new String(fromChars);
                } else {
                    char[] fromCodes = new char[DecodeState.length = codes.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        fromCodes[DecodeState.index] = (char) (table[codes[(DecodeState.length - 1) - DecodeState.index] - offset] - shift);
                        DecodeState.index = DecodeState.index + 1;
                    }
                    decoded = new String(fromCodes);
                }
            }
            return decoded;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    private static char[] encodedTable = {'\u0099'};

    /**
     * Returns null when Environment is not enabled, so every caller must handle a null result.
     */
    public static KeyedValue create(String name, int version) {
        branchSeed = (branchState + 83) % 128;
        if (Environment.getInstance().isEnabled()) {
            KeyedValue keyedValue = new KeyedValue(name, version);
            int step = branchSeed + 107;
            branchState = step % 128;
            if (step % 2 == 0) {
                return keyedValue;
            }
            int fault = 34 / 0;
            return keyedValue;
        }
        return null;
    }

    /**
     * Returns the version given to create, unchanged.
     */
    public final int getVersion() {
        int state = branchState;
        int step = state + 55;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        int result = this.version;
        state += 29;
        branchSeed = state % 128;
        return result;
    }

    @Override
    public final String toString() {
        // getMaxKeyCode is a few hundred, so shifting it right by 16 gives 0 and the decoder
        // offset is 127.
        String text = this.name + tableDecode(127 - (KeyEvent.getMaxKeyCode() >> 16), null, null, "").intern() + this.version;
        branchSeed = (branchState + 39) % 128;
        return text;
    }

    /**
     * Rethrows any Throwable unchecked through generic erasure, so tableDecode needs no throws
     * clause.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
