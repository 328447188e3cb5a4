// Stand-in for com.amazon.device.ads.DTBFetchFactory (the Amazon publisher ads SDK); plain placeholder so the ad-quality adapters compile and run.
package com.amazon.device.ads;

public class DTBFetchFactory {
    private static DTBFetchFactory instance;

    /**
     * Always null here; the Amazon SDK creates the singleton on first call.
     */
    public static DTBFetchFactory getInstance() {
        return instance;
    }
}
