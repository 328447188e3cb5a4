// Stand-in for com.amazon.device.ads.DTBAdSize (the Amazon publisher ads SDK); plain placeholder so the ad-quality adapters compile and run.
package com.amazon.device.ads;

import org.json.JSONObject;

public class DTBAdSize {
    private JSONObject pubSettings;
    private AdType dtbAdType;
    private String slotUUID;
    private boolean interstitialAd;

    public JSONObject getPubSettings() {
        return pubSettings;
    }

    public AdType getDTBAdType() {
        return dtbAdType;
    }

    public String getSlotUUID() {
        return slotUUID;
    }

    public boolean isInterstitialAd() {
        return interstitialAd;
    }
}
