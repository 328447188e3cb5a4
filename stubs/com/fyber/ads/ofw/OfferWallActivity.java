// Stand-in for com.fyber.ads.ofw.OfferWallActivity (the Fyber SDK); plain placeholder so the ad-quality adapters compile and run.
package com.fyber.ads.ofw;

public class OfferWallActivity {
}
