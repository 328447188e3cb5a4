/*
 * Holds a static lock and counters; its helper methods leave the arrays unchanged and return their
 * input as is.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

// Shared state of a string decoder: fields only.
final class BlockCipher {
    static final Object lock = new Object();
    static int index, left, right;

    static void swapKeyOrder(int[] keys) {
    }

    static int feistel(int value) {
        return value;
    }

    static void reverseKeys(int[] keys) {
    }

    static int roundFunction(int value) {
        return value;
    }

    private BlockCipher() {
    }
}
