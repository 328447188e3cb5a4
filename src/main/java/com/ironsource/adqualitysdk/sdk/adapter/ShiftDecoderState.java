/*
 * One class-wide position beside one monitor; no instance is ever created.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

// Shared state of a string decoder: fields only.
final class ShiftDecoderState {
    static final Object lock = new Object();
    static int position;

    private ShiftDecoderState() {
    }
}
