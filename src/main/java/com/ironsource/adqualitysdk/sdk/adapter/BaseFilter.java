package com.ironsource.adqualitysdk.sdk.adapter;

// Criteria shared by the method and field filters.
public class BaseFilter {
    boolean includeInherited;
    int depthLimit;
    // Modifiers a member must have.
    int modifiers;
    // Modifiers a member must not have.
    int flags;

    protected void reset() {
        includeInherited = false;
        depthLimit = -1;
        modifiers = 0;
        flags = 0;
    }

    public final boolean isIncludeInherited() {
        return includeInherited;
    }

    public final int getDepthLimit() {
        return depthLimit;
    }

    public final int getRequiredModifiers() {
        return modifiers;
    }

    public final int getExcludedModifiers() {
        return flags;
    }

    static class BaseBuilder {
    }
}
