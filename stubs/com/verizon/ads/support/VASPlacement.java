// Stand-in for com.verizon.ads.support.VASPlacement (the Verizon ads SDK); plain placeholder so the ad-quality adapters compile and run.
package com.verizon.ads.support;

import com.verizon.ads.CreativeInfo;

public class VASPlacement {
    private CreativeInfo creativeInfo;

    /**
     * Always null here, unlike the Verizon SDK, which returns the placement's creative info.
     */
    public CreativeInfo getCreativeInfo() {
        return creativeInfo;
    }
}
