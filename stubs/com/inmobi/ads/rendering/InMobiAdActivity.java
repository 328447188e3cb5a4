// Stand-in for com.inmobi.ads.rendering.InMobiAdActivity (the InMobi SDK); plain placeholder so the ad-quality adapters compile and run.
package com.inmobi.ads.rendering;

public class InMobiAdActivity {
}
