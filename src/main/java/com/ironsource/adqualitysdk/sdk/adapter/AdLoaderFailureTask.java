/*
 * Runs on the handler that AdLoader2.reportFailure posts to. It decodes a URL suffix, appends it
 * to the loader's base URL through buildUrl, and passes that URL to the loader executor's hash to
 * get an int. It then posts an ErrorNotifier carrying that int to CallbackDispatcher. The decoder
 * reads the static tables below and keeps its working state in DeltaCipherState under that class's
 * lock, so concurrent decodes run one at a time.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.text.TextUtils;
import android.view.ViewConfiguration;

final class AdLoaderFailureTask extends AdTask {
    /**
     * These values are added to the decoder's arguments: tableOffset shifts table indexes,
     * lengthBase shifts the requested length, and charBase shifts the first character.
     */
    private static int tableOffset = 1877066367;
    private static int lengthBase = 114;
    private static int charBase = 85545314;
    private static short[] shortTable;
    private static int stepState;
    private static int stepIndex = 1;
    /**
     * The decoder reads shortTable only while byteTable is null.
     */
    private static byte[] byteTable = {0};

    private AdLoader2 loader;
    /**
     * Left package-visible, unlike loader.
     */
    final AdLoader2.ErrorCallback callback;

    AdLoaderFailureTask(AdLoader2 loader, AdLoader2.ErrorCallback errorCallback) {
        this.loader = loader;
        callback = errorCallback;
    }

    // Decodes an obfuscated string constant from running character deltas.
    private static String decode(int lengthOffset, int firstChar, byte key, int start, short delta) {
        String result;
        synchronized (DeltaCipherState.lock) {
            StringBuilder builder = new StringBuilder();
            int base = lengthBase;
            // A computed length of -1 is a sentinel that means the length is read from the table
            // entry at tableOffset + start. For example, a lengthOffset of -113 with base 114
            // gives a length of 1.
            int length = lengthOffset + base;
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // The table entry plus the base is narrowed to byte here (or to short on the
                    // other branch), so a table-read length wraps into that type's range.
                    length = (byte) (bytes[tableOffset + start] + base);
                } else {
                    length = (short) (shortTable[tableOffset + start] + base);
                }
            }
            // A zero or negative length skips decoding, and the result is an empty string.
            if (length > 0) {
                // Reading starts at the end of the run and walks backward. It moves one slot
                // further when the length came from the table, so the entry that held the length
                // is skipped.
                DeltaCipherState.position = start + length - 2 + tableOffset + (fromTable != 0 ? 1 : 0);
                DeltaCipherState.key = key;
                // The first character does not come from the table. It is firstChar + charBase,
                // and each later character is built relative to the one before it.
                builder.append(DeltaCipherState.current = (char) (firstChar + charBase));
                DeltaCipherState.previous = DeltaCipherState.current;
                DeltaCipherState.count = 1;
                // Starting the count at 1 adds length - 1 more characters, so the output is
                // exactly length characters long.
                while (DeltaCipherState.count < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[DeltaCipherState.position--];
                        // The next character is the previous character plus ((table value + delta)
                        // narrowed to byte, XOR key). Char arithmetic wraps modulo 65536.
                        DeltaCipherState.current = (char) (DeltaCipherState.previous + ((byte) (value + delta) ^ DeltaCipherState.key));
                    } else {
                        short value = shortTable[DeltaCipherState.position--];
                        DeltaCipherState.current = (char) (DeltaCipherState.previous + ((short) (value + delta) ^ DeltaCipherState.key));
                    }
                    builder.append(DeltaCipherState.current);
                    DeltaCipherState.previous = DeltaCipherState.current;
                    DeltaCipherState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    @Override
    public final void execute() {
        // Platform constants shifted right by 8 or 16 bits, and lengths taken from empty strings,
        // feed the decoder's arguments. Interning makes repeated calls share one String instance.
        int fetched = loader.executor.hash(loader.buildUrl(decode((ViewConfiguration.getTouchSlop() >> 8) - 113,
                -85545272 - TextUtils.getCapsMode("", 0, 0),
                (byte) (-20 - TextUtils.getTrimmedLength("")),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) - 1877066367,
                (short) (88 - (ViewConfiguration.getFadingEdgeLength() >> 16))).intern()));
        // The result reaches the caller through CallbackDispatcher, not by calling callback
        // directly from this task.
        CallbackDispatcher.post(new ErrorNotifier(this, fetched));
        int next = stepIndex + 63;
        stepState = next % 128;
        int parity = next % 2;
    }
}
