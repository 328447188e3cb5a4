// Stand-in for com.qq.e.ads.banner2.UnifiedBannerView (the GDT ad SDK); plain placeholder so the ad-quality adapters compile and run.
package com.qq.e.ads.banner2;

public class UnifiedBannerView {
}
