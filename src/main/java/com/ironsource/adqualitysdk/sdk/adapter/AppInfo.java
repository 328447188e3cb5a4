/*
 * Holds a mutable SDK key, app id, load time and device id. One shared instance lives in
 * DataStoreProvider, and IronSourceAdQuality.initialize fills it. The accessors are not
 * synchronized.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

// What the SDK knows about the app it runs in.
public final class AppInfo {
    private String sdkKey;
    private String appId;
    /**
     * Wall-clock milliseconds from System.currentTimeMillis, and 0 until set.
     */
    private long loadTime;
    private String deviceId;

    public final String getSdkKey() {
        return sdkKey;
    }

    public final void setSdkKey(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public final String getAppId() {
        return appId;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final long getLoadTime() {
        return loadTime;
    }

    public final void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
