// Stand-in for com.inmobi.ads.InMobiInterstitial (the InMobi SDK); plain placeholder so the ad-quality adapters compile and run.
package com.inmobi.ads;

public class InMobiInterstitial {
}
