/*
 * Two monitors and three class-wide ints; the private constructor means no instance is ever
 * created.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

// Shared state of a string decoder: fields only.
final class DecodeState {
    static final Object lock = new Object();
    static final Object LOCK = new Object();
    static int length, index, key;

    private DecodeState() {
    }
}
