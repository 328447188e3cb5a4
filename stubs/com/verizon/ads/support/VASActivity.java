// Stand-in for com.verizon.ads.support.VASActivity (the Verizon ads SDK); plain placeholder so the ad-quality adapters compile and run.
package com.verizon.ads.support;

public class VASActivity {
    public static class VASActivityConfig {
    }
}
