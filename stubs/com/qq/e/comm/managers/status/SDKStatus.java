// Stand-in for com.qq.e.comm.managers.status.SDKStatus (the GDT ad SDK); plain placeholder so the ad-quality adapters compile and run.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    private static String integrationSDKVersion;

    /**
     * Always null here, unlike the GDT SDK, which returns its version string.
     */
    public static String getIntegrationSDKVersion() {
        return integrationSDKVersion;
    }
}
