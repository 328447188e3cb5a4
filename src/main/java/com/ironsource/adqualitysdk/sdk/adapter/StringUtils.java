/*
 * Numeric comparison of dotted version strings, so 1.10 is greater than 1.9 where a plain text
 * comparison says the opposite.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

final class StringUtils {
    private StringUtils() {
    }

    // Compares dot-separated versions part by part as numbers; a missing part counts as 0.
    static int compare(String first, String second) {
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? part(a[i]) : 0;
            long y = i < b.length ? part(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static long part(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
