// Stand-in for com.fyber.ads.internal.Offer (the Fyber SDK); plain placeholder so the ad-quality adapters compile and run.
package com.fyber.ads.internal;

public class Offer {
}
