/*
 * Reflection helpers driven by positional argument lists: building instances, getting array
 * classes, calling a named method and turning numbers into chars. createInstance either lets
 * ReflectUtils pick a constructor from the arguments or uses an explicit list of parameter
 * classes. On any exception it logs a message under the session name and returns null. decodeChars
 * builds that message's text from a slice of the static character table, under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public final class ReflectionFunctions extends ArgumentReader {
    /**
     * Arguments are the class, an optional argument list (empty if missing) and an optional list
     * of parameter classes.
     */
    public static Object createInstance(BridgeContext ctx, List<Object> args) throws UnsupportedEncodingException {
        Class type = getArg(args, 0, Class.class);
        List arguments = args.size() > 1 ? getArg(args, 1, List.class) : new ArrayList<>();
        List explicitTypes = args.size() > 2 ? getArg(args, 2, List.class) : null;
        try {
            if (explicitTypes == null) {
                return ReflectUtils.construct(type, arguments);
            }

            Class[] classes = new Class[explicitTypes.size()];
            // Filling a presized Class[] means a non-Class entry throws an ArrayStoreException,
            // which the catch below logs before returning null.
            classes = (Class[]) explicitTypes.toArray(classes);

            return ReflectUtils.constructWithTypes(type, arguments, classes);

        } catch (Exception e) {
            // Exceptions are logged and turned into a null result rather than thrown; the message
            // lists the class name, the arguments and any explicit types.
            String sessionName = ctx.getSession().getName();
            String content = "" + decodeChars(true, new int[]{}, "").intern()
                    + type.getName()
                    + decodeChars(true, new int[]{}, "").intern()
                    + arguments
                    + (explicitTypes != null ? "" + decodeChars(true, new int[]{}, "").intern()
                    + explicitTypes : "");

            ErrorLogger.logError(sessionName, content, e);
            return null;
        }
    }

    public static Class getArrayClass(List<Object> args) {
        // A zero-length array is made only to read its class, so String.class yields the class of
        // String[].
        return Array.newInstance(getArg(args, 0, Class.class), 0).getClass();
    }

    /**
     * Any null result from invoke reads as false.
     */
    public static boolean tryInvoke(List<Object> args) {
        return ReflectUtils.invoke(
                getArg(args, 0, Object.class),
                getArg(args, 1, String.class),
                getArg(args, 2, List.class)) != null;
    }

    public static char toChar(List<Object> args) {
        // intValue followed by the char cast keeps only the low 16 bits, so 65 and 65601 both give
        // 'A'.
        int value = getArg(args, 0, Number.class).intValue();
        return (char) value;
    }

    // params: start in the table, length, shift, rotation
    private static String decodeChars(boolean reverse, int[] params, String content) throws UnsupportedEncodingException {
        // The content string supplies one flag byte per output position.
        byte[] bits = content != null ? content.getBytes("") : null;
        String result;
        // BitDecodeState.index is a shared static loop counter, so the lock keeps concurrent calls
        // from moving each other's position.
        synchronized (BitDecodeState.lock) {
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = _CHAR_TABLE_;
            char[] decoded = new char[length];
            System.arraycopy(table, start, decoded, 0, length);
            if (bits != null) {
                char[] unpacked = new char[length];
                BitDecodeState.index = 0;
                char previous = '\0';
                while (BitDecodeState.index < length) {
                    int position = BitDecodeState.index;
                    // Each output char is twice the table char, plus the flag bit, minus the
                    // previous output char. For example, table char 3 with flag 1 and previous 2
                    // gives 3*2+1-2 = 5.
                    if (bits[position] == 1) {
                        unpacked[position] = (char) ((decoded[position] << 1) + 1 - previous);
                    } else {
                        unpacked[position] = (char) ((decoded[position] << 1) - previous);
                    }
                    previous = unpacked[position];
                    BitDecodeState.index = position + 1;
                }
                decoded = unpacked;
            }
            // Moves the first rotation chars to the end, so "abcde" with rotation 2 becomes
            // "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, decoded, split, rotation);
                System.arraycopy(copy, rotation, decoded, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                BitDecodeState.index = 0;
                while (BitDecodeState.index < length) {
                    int position = BitDecodeState.index;
                    reversed[position] = decoded[length - position - 1];
                    BitDecodeState.index = position + 1;
                }
                decoded = reversed;
            }
            // The shift is subtracted last, after rotation and reversal.
            if (shift > 0) {
                BitDecodeState.index = 0;
                while (BitDecodeState.index < length) {
                    int position = BitDecodeState.index;
                    decoded[position] -= params[2];
                    BitDecodeState.index = position + 1;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    // Source characters for decodeChars
    private static char[] _CHAR_TABLE_ = {};
}
