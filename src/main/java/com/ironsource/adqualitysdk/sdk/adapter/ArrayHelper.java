/*
 * Joins two arrays. copyOf keeps the first array's runtime type, so merging two String[] arrays
 * yields a String[] of the combined length.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import java.util.Arrays;

final class ArrayHelper {
    private ArrayHelper() {
    }

    // The elements of first followed by those of second.
    static <T> T[] merge(T[] first, T[] second) {
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }
}
