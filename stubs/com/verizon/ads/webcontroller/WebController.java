// Stand-in for com.verizon.ads.webcontroller.WebController (the Verizon ads SDK); plain placeholder so the ad-quality adapters compile and run.
package com.verizon.ads.webcontroller;

public class WebController {
    public static class WebControllerListener {
    }
}
