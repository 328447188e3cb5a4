/*
 * Class-wide length and position beside one monitor; the private constructor means no instance is
 * ever created.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

// Shared state of a string decoder: fields only.
final class IndexDecoderState {
    static final Object lock = new Object();
    static int length, position;

    private IndexDecoderState() {
    }
}
