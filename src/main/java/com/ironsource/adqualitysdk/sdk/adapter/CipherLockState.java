package com.ironsource.adqualitysdk.sdk.adapter;

// Shared state of a string decoder: fields only.
final class CipherLockState {
    static final Object lock = new Object();
    static int index, shift;
    static char value;

    private CipherLockState() {
    }
}
