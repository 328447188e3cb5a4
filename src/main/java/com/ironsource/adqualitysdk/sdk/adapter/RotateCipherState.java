/*
 * Class-wide cursor, position, rotation, shift and one character next to two separate monitors; no
 * instance is ever created.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

// Shared state of a string decoder: fields only.
final class RotateCipherState {
    static final Object lock = new Object();
    static final Object cacheLock = new Object();
    static int cursor, position, rotation, shift;
    static char current;

    private RotateCipherState() {
    }
}
