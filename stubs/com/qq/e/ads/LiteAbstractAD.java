// Stand-in for com.qq.e.ads.LiteAbstractAD (the GDT ad SDK); plain placeholder so the ad-quality adapters compile and run.
package com.qq.e.ads;

import java.util.Map;

public class LiteAbstractAD {
    private Map extraInfo;

    /**
     * Nothing assigns extraInfo, so this always returns null here, unlike the GDT SDK, which
     * returns the loaded ad's extra info.
     */
    public Map getExtraInfo() {
        return extraInfo;
    }
}
