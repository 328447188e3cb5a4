// Stand-in for com.verizon.ads.interstitialplacement.InterstitialAd (the Verizon ads SDK); plain placeholder so the ad-quality adapters compile and run.
package com.verizon.ads.interstitialplacement;

import com.verizon.ads.AdSession;

public class InterstitialAd {
    private String placementId;
    private AdSession adSession;

    /**
     * placementId and adSession are never set, so both getters return null here, unlike the
     * Verizon SDK, which fills them for a loaded ad.
     */
    public String getPlacementId() {
        return placementId;
    }

    public AdSession getAdSession() {
        return adSession;
    }

    public static class InterstitialAdListener {
    }
}
