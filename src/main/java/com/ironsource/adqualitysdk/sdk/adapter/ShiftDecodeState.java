/*
 * Class-wide index, rotation and one character beside one monitor; no instance is ever created.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

// Shared state of a string decoder: fields only.
final class ShiftDecodeState {
    static final Object lock = new Object();
    static int index, rotation;
    static char current;

    private ShiftDecodeState() {
    }
}
