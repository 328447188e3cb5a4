/*
 * Class-wide counters and two characters beside one monitor object; the private constructor means
 * no instance is ever created.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

// Shared state of a string decoder: fields only.
final class DecodeBuilderState {
    static final Object lock = new Object();
    static int index, counter, mask, key, pointer, count;
    static char current, previous;

    private DecodeBuilderState() {
    }
}
