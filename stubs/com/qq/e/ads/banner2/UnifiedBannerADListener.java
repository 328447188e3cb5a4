// Stand-in for com.qq.e.ads.banner2.UnifiedBannerADListener (the GDT ad SDK); plain placeholder so the ad-quality adapters compile and run.
package com.qq.e.ads.banner2;

public class UnifiedBannerADListener {
}
