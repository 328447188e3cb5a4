package com.ironsource.adqualitysdk.sdk.adapter;

// Shared state of a string decoder: fields only.
final class XorDecoderState {
    static final Object lock = new Object();
    static final Object LOCK = new Object();
    static int index, key;

    private XorDecoderState() {
    }
}
