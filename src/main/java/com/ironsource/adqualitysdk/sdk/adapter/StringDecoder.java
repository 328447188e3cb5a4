/*
 * Class-wide ints and two monitors; transform, prepare and decode each return the array passed in,
 * unchanged, ignoring key and length.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

// Shared state of a string decoder: fields only.
final class StringDecoder {
    static final Object lock = new Object();
    static final Object LOCK = new Object();
    static int position, offset, step, key;

    static char[] transform(long key, char[] chars, int length) {
        return chars;
    }

    static char[] prepare(long key, char[] chars, int length) {
        return chars;
    }

    static char[] decode(long key, char[] chars, int length) {
        return chars;
    }

    private StringDecoder() {
    }
}
