// Stand-in for com.amazon.aps.ads.ApsAd (the Amazon APS SDK); plain placeholder so the ad-quality adapters compile and run.
package com.amazon.aps.ads;

import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.device.ads.DTBAdView;

/**
 * Nothing sets these fields, so every getter returns null, where the APS SDK fills them from a
 * loaded ad.
 */
public class ApsAd {
    private ApsAdRequest apsAdRequest;
    private ApsAdRequest adLoader;
    private DTBAdView adView;
    private String slotUuid;
    private String pricePoint;
    private String bidInfo;
    private ApsAdFormat apsAdFormat;

    public ApsAdRequest getApsAdRequest() {
        return apsAdRequest;
    }

    public ApsAdRequest getAdLoader() {
        return adLoader;
    }

    public DTBAdView getAdView() {
        return adView;
    }

    public String getSlotUuid() {
        return slotUuid;
    }

    public String getPricePoint() {
        return pricePoint;
    }

    public String getBidInfo() {
        return bidInfo;
    }

    public ApsAdFormat getApsAdFormat() {
        return apsAdFormat;
    }
}
