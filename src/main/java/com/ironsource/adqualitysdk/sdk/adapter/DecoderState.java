/*
 * Class-wide position, row and column ints and two characters beside one monitor; no instance is
 * ever created.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

// Shared state of a string decoder: fields only.
final class DecoderState {
    static final Object lock = new Object();
    static int position, rowA, colA, rowB, colB;
    static char current, next;

    private DecoderState() {
    }
}
