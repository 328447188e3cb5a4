/*
 * Immutable wrapper around an int code; fromValue builds a new instance on every call, so two
 * wrappers of one code are distinct objects.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

// A native-ad info code a script sets on a report.
public final class NativeInfo {
    private final int data;

    private NativeInfo(int data) {
        this.data = data;
    }

    public static NativeInfo fromValue(int data) {
        return new NativeInfo(data);
    }

    public final int getData() {
        return data;
    }
}
