/*
 * Immutable value of a flag and two strings fixed at construction; with final fields and no
 * setters, any thread sees an instance fully built.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

// Whether a session is on, with its tag and label.
public final class Status {
    private final boolean enabled;
    private final String tag;
    private final String label;

    public Status(boolean enabled, String tag, String label) {
        this.enabled = enabled;
        this.tag = tag;
        this.label = label;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final String getTag() {
        return tag;
    }

    public final String getLabel() {
        return label;
    }
}
