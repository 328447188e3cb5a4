// Stand-in for com.vungle.warren.ui.view.VungleBannerView (the Vungle SDK); plain placeholder so the ad-quality adapters compile and run.
package com.vungle.warren.ui.view;

public class VungleBannerView {
}
