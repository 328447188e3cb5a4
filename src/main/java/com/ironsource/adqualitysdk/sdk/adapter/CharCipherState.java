package com.ironsource.adqualitysdk.sdk.adapter;

// Shared state of a string decoder: fields only.
final class CharCipherState {
    static final Object lock = new Object();
    static final Object stateLock = new Object();
    static int index, cursor, position;

    private CharCipherState() {
    }
}
