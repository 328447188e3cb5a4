package com.ironsource.adqualitysdk.sdk.adapter;

final class SettingsHelper {
    private SettingsHelper() {
    }

    // Makes the settings the ones in force.
    static void apply(SdkSettings2 settings) {
        SdkSettings.getInstance().apply(settings.getJson());
    }
}
