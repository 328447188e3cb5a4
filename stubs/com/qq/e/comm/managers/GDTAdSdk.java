// Stand-in for com.qq.e.comm.managers.GDTAdSdk (the GDT ad SDK); plain placeholder so the ad-quality adapters compile and run.
package com.qq.e.comm.managers;

public class GDTAdSdk {
    private static IGDTAdManager gdtAdManager;

    /**
     * Nothing assigns gdtAdManager, so this always returns null here, unlike the GDT SDK, which
     * returns its manager once initialised.
     */
    public static IGDTAdManager getGDTAdManger() {
        return gdtAdManager;
    }
}
