/*
 * An eager singleton that gives every caller the same ReflectionHelper and ClassLookup, both built
 * once together with the manager when the class loads.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

// Hands out the shared reflection helpers.
public final class ReflectionManager {
    private static final ReflectionManager INSTANCE = new ReflectionManager();

    private final ReflectionHelper fieldFinder = new ReflectionHelper();
    private final ClassLookup bridge = new ClassLookup();

    private ReflectionManager() {
    }

    public static ReflectionManager getInstance() {
        return INSTANCE;
    }

    public final ReflectionHelper getFieldFinder() {
        return fieldFinder;
    }

    public final ClassLookup getBridge() {
        return bridge;
    }
}
