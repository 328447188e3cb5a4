// Stand-in for com.verizon.ads.interstitialwebadapter.InterstitialWebAdapter (the Verizon ads SDK); plain placeholder so the ad-quality adapters compile and run.
package com.verizon.ads.interstitialwebadapter;

import com.verizon.ads.AdContent;

public class InterstitialWebAdapter {
    private AdContent adContent;

    /**
     * Always null here, unlike the Verizon SDK, which returns the content the adapter loaded.
     */
    public AdContent getAdContent() {
        return adContent;
    }
}
