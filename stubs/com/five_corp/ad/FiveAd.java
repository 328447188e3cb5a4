// Stand-in for com.five_corp.ad.FiveAd (the Five ad SDK); plain placeholder so the ad-quality adapters compile and run.
package com.five_corp.ad;

public class FiveAd {
    private static String sdkSemanticVersion;
    private static FiveAd singleton;

    public static String getSdkSemanticVersion() {
        return sdkSemanticVersion;
    }

    /**
     * Always null here; the Five SDK returns the instance set up by its initialization.
     */
    public static FiveAd getSingleton() {
        return singleton;
    }
}
