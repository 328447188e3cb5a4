/*
 * Hands the JSON of a ConfigSettings to the SdkSettings singleton, which then reports itself ready
 * and enabled.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

final class SettingsHelper {
    private SettingsHelper() {
    }

    // Makes the settings the ones in force.
    static void apply(ConfigSettings settings) {
        SdkSettings.getInstance().apply(settings.getJson());
    }
}
