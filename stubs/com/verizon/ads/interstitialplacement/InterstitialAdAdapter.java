// Stand-in for com.verizon.ads.interstitialplacement.InterstitialAdAdapter (the Verizon ads SDK); plain placeholder so the ad-quality adapters compile and run.
package com.verizon.ads.interstitialplacement;

public class InterstitialAdAdapter {
    public static class InterstitialAdAdapterListener {
    }
}
