// Stand-in for com.inmobi.rendering.InMobiAdActivity (the InMobi SDK); plain placeholder so the ad-quality adapters compile and run.
package com.inmobi.rendering;

public class InMobiAdActivity {
}
