// Stand-in for com.inmobi.sdk.InMobiSdk (the InMobi SDK); plain placeholder so the ad-quality adapters compile and run.
package com.inmobi.sdk;

public class InMobiSdk {
    private static String version;

    public static String getVersion() {
        // Null here; InMobi's returns its version.
        return version;
    }
}
