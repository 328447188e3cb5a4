/*
 * Owns the one AppInfo instance as a singleton; every getStore call returns that same object, so
 * all writers share it.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

public final class DataStoreProvider {
    private static final DataStoreProvider INSTANCE = new DataStoreProvider();

    private final AppInfo store = new AppInfo();

    private DataStoreProvider() {
    }

    public static DataStoreProvider getInstance() {
        return INSTANCE;
    }

    public final AppInfo getStore() {
        return store;
    }
}
