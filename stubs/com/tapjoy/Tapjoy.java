// Stand-in for com.tapjoy.Tapjoy (the Tapjoy SDK); plain placeholder so the ad-quality adapters compile and run.
package com.tapjoy;

public class Tapjoy {
    private static String version;

    /**
     * Always null here, unlike Tapjoy, which returns its SDK version string.
     */
    public static String getVersion() {
        return version;
    }
}
