// Stand-in for com.qq.e.comm.managers.status.APPStatus (the GDT ad SDK); plain placeholder so the ad-quality adapters compile and run.
package com.qq.e.comm.managers.status;

public class APPStatus {
    private String appId;

    /**
     * Always null here, since appId is never set, unlike the GDT SDK, which returns the configured
     * app ID.
     */
    public String getAPPID() {
        return appId;
    }
}
