/*
 * Class-wide index and offset beside one monitor; prepare returns the very array it was given,
 * unchanged, ignoring key and length.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

// Shared state of a string decoder: fields only.
final class KeyedDecoderState {
    static final Object lock = new Object();
    static int index, offset;

    static char[] prepare(long key, char[] chars, int length) {
        return chars;
    }

    private KeyedDecoderState() {
    }
}
