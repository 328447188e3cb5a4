/*
 * Immutable wrapper around an int code; fromValue builds a new instance on every call, so two
 * wrappers of one code are distinct objects.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

// An item code a script sets on a session.
public final class SessionItem {
    private final int value;

    private SessionItem(int value) {
        this.value = value;
    }

    public static SessionItem fromValue(int value) {
        return new SessionItem(value);
    }

    public final int getValue() {
        return value;
    }
}
