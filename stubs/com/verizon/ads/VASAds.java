// Stand-in for com.verizon.ads.VASAds (the Verizon ads SDK); plain placeholder so the ad-quality adapters compile and run.
package com.verizon.ads;

public class VASAds {
    private static String siteId;

    /**
     * Always null here, unlike the Verizon SDK, which returns the site ID given at initialisation.
     */
    public static String getSiteId() {
        return siteId;
    }
}
