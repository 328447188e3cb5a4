// Stand-in for com.verizon.ads.vastcontroller.VASTController (the Verizon ads SDK); plain placeholder so the ad-quality adapters compile and run.
package com.verizon.ads.vastcontroller;

public class VASTController {
    private VASTControllerListener listener;

    /**
     * The listener is stored but nothing here ever calls it, unlike the Verizon SDK, whose
     * controller reports playback events to it.
     */
    public void setListener(VASTControllerListener listener) {
        this.listener = listener;
    }

    public static class VASTControllerListener {
    }
}
