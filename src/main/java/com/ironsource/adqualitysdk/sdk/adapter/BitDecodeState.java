/*
 * Holds a static lock and an index for callers that synchronize on the lock.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

// Shared state of a string decoder: fields only.
final class BitDecodeState {
    static final Object lock = new Object();
    static int index;

    private BitDecodeState() {
    }
}
