// Stand-in for com.qq.e.ads.interstitial2.UnifiedInterstitialAD (the GDT ad SDK); plain placeholder so the ad-quality adapters compile and run.
package com.qq.e.ads.interstitial2;

import java.util.Map;

public class UnifiedInterstitialAD {
    private Map ext;

    /**
     * Nothing assigns ext, so this always returns null here, unlike the GDT SDK, which returns the
     * loaded ad's extension map.
     */
    public Map getExt() {
        return ext;
    }
}
