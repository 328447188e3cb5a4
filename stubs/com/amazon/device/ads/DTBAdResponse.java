// Stand-in for com.amazon.device.ads.DTBAdResponse (the Amazon publisher ads SDK); plain placeholder so the ad-quality adapters compile and run.
package com.amazon.device.ads;

import android.os.Bundle;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * No constructor or setter fills these fields, so every getter returns null, and getPricePoints
 * returns null for any size; the Amazon SDK fills them from a bid response.
 */
public class DTBAdResponse {
    private String bidId;
    private String crid;
    private String impressionUrl;
    private Map<DTBAdSize, String> pricePoints = new HashMap<>();
    private List dtbAds;
    private Bundle renderingBundle;
    private Map defaultVideoAdsRequestCustomParams;
    private HashMap renderingMap;

    public String getBidId() {
        return bidId;
    }

    public String getCrid() {
        return crid;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }

    public String getPricePoints(DTBAdSize size) {
        return pricePoints.get(size);
    }

    public List getDTBAds() {
        return dtbAds;
    }

    public Bundle getRenderingBundle() {
        return renderingBundle;
    }

    public Map getDefaultVideoAdsRequestCustomParams() {
        return defaultVideoAdsRequestCustomParams;
    }

    public HashMap getRenderingMap() {
        return renderingMap;
    }
}
