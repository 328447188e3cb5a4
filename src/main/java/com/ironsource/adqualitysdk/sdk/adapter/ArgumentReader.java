/*
 * Fetches script-call arguments by index without throwing on bad positions: a missing one gives
 * null or an empty list.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import java.util.ArrayList;
import java.util.List;

// Reads the arguments of a script call.
public class ArgumentReader {

    // The argument at i as the type asked: null out of range; a number asked as Integer converted.
    public static <T> T getArg(List<?> args, int i, Class<T> type) {
        if (args == null || i < 0 || i >= args.size()) {
            return null;
        }
        Object value = args.get(i);
        // Numbers are narrowed only when Integer is asked: 3.7 becomes 3. Any other mismatched
        // type still makes cast throw ClassCastException.
        if (value instanceof Number && type == Integer.class) {
            value = ((Number) value).intValue();
        }
        return type.cast(value);
    }

    public static boolean isArgument(List<?> args, int i, Class type) {
        return args != null && i >= 0 && i < args.size() && type.isInstance(args.get(i));
    }

    public static List tailArguments(List<?> args, int from) {
        if (args == null || from >= args.size()) {
            return new ArrayList();
        }
        // Returns a copy, so changes don't touch the caller's list.
        return new ArrayList(args.subList(from, args.size()));
    }

    public static List getList(List<?> args, int i) {
        List list = getArg(args, i, List.class);
        return list != null ? list : new ArrayList();
    }
}
