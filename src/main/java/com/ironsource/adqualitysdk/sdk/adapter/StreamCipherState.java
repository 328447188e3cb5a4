/*
 * Class-wide index and one character beside one monitor; no instance is ever created.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

// Shared state of a string decoder: fields only.
final class StreamCipherState {
    static final Object lock = new Object();
    static int index;
    static char value;

    private StreamCipherState() {
    }
}
