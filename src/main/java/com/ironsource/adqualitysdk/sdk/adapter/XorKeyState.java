package com.ironsource.adqualitysdk.sdk.adapter;

// Shared state of a string decoder: fields only.
final class XorKeyState {
    static final Object lock = new Object();
    static int index, key, seed;

    private XorKeyState() {
    }
}
