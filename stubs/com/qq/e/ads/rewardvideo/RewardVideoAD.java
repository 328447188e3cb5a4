// Stand-in for com.qq.e.ads.rewardvideo.RewardVideoAD (the GDT ad SDK); plain placeholder so the ad-quality adapters compile and run.
package com.qq.e.ads.rewardvideo;

import java.util.Map;

public class RewardVideoAD {
    private int rewardAdType;
    private Map exts;

    /**
     * Nothing sets rewardAdType or exts, so this gives 0 and getExts gives null, unlike the GDT
     * SDK, which reports the loaded ad's values.
     */
    public int getRewardAdType() {
        return rewardAdType;
    }

    public Map getExts() {
        return exts;
    }

    public static class ADListenerAdapter {
    }
}
