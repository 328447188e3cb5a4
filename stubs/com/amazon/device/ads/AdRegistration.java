// Stand-in for com.amazon.device.ads.AdRegistration (the Amazon publisher ads SDK); plain placeholder so the ad-quality adapters compile and run.
package com.amazon.device.ads;

public class AdRegistration {
    private static String version;
    private static String appKey;

    /**
     * Always null here; the Amazon SDK returns its version string.
     */
    public static String getVersion() {
        return version;
    }

    public static String getAppKey() {
        return appKey;
    }
}
