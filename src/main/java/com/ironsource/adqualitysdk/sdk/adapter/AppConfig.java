/*
 * Holds, immutably, the app key, the user, device and advertising ids, the session id, the app
 * version and an extra configuration string. Every value is set once in the constructor and read
 * back through getters.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

// The app's identifiers and settings that go into the device report.
public final class AppConfig {
    private final String appKey;
    private final String userId;
    private final String deviceId;
    private final String advertisingId;
    private final String sessionId;
    private final String appVersion;
    private final String extraConfig;

    /**
     * Arguments are stored as given, nulls included, without checks.
     */
    public AppConfig(String appKey, String userId, String deviceId, String advertisingId, String sessionId,
                     String appVersion, String extraConfig) {
        this.appKey = appKey;
        this.userId = userId;
        this.deviceId = deviceId;
        this.advertisingId = advertisingId;
        this.sessionId = sessionId;
        this.appVersion = appVersion;
        this.extraConfig = extraConfig;
    }

    public final String getAppKey() {
        return appKey;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final String getAdvertisingId() {
        return advertisingId;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final String getAppVersion() {
        return appVersion;
    }

    public final String getExtraConfig() {
        return extraConfig;
    }
}
