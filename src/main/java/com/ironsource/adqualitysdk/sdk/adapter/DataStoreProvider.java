package com.ironsource.adqualitysdk.sdk.adapter;

public final class DataStoreProvider {
    private static final DataStoreProvider INSTANCE = new DataStoreProvider();

    private final DataStore2 store = new DataStore2();

    private DataStoreProvider() {
    }

    public static DataStoreProvider getInstance() {
        return INSTANCE;
    }

    public final DataStore2 getStore() {
        return store;
    }
}
