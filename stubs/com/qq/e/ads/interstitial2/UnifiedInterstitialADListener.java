// Stand-in for com.qq.e.ads.interstitial2.UnifiedInterstitialADListener (the GDT ad SDK); plain placeholder so the ad-quality adapters compile and run.
package com.qq.e.ads.interstitial2;

public class UnifiedInterstitialADListener {
}
