/*
 * Holds two static locks and counters; reverseKeys does nothing and roundFunction returns its
 * argument.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

// Shared state of a string decoder: fields only.
final class BlockDecoderState {
    static final Object lock = new Object();
    static final Object LOCK = new Object();
    static int index, left, right;

    static void reverseKeys(int[] keys) {
    }

    static int roundFunction(int value) {
        return value;
    }

    private BlockDecoderState() {
    }
}
