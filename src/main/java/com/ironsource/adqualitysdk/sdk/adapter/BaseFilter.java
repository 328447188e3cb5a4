/*
 * Holds the inherited-member, depth and modifier criteria used by subclass filters, and reset
 * restores the defaults.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

// Criteria shared by the method and field filters.
public class BaseFilter {
    boolean includeInherited;
    int depthLimit;
    // Modifiers a member must have.
    int requiredModifiers;
    // Modifiers a member must not have.
    int excludedModifiers;

    protected void reset() {
        includeInherited = false;
        depthLimit = -1;
        // Zero masks let every member through ClassLookup's check, since (mods & 0) is 0 both for
        // the required and for the excluded test.
        requiredModifiers = 0;
        excludedModifiers = 0;
    }

    public final boolean isIncludeInherited() {
        return includeInherited;
    }

    public final int getDepthLimit() {
        return depthLimit;
    }

    public final int getRequiredModifiers() {
        return requiredModifiers;
    }

    public final int getExcludedModifiers() {
        return excludedModifiers;
    }

    static class BaseBuilder {
    }
}
