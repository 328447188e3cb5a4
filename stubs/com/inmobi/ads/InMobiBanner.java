// Stand-in for com.inmobi.ads.InMobiBanner (the InMobi SDK); plain placeholder so the ad-quality adapters compile and run.
package com.inmobi.ads;

public class InMobiBanner {
}
