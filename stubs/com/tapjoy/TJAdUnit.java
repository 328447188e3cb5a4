// Stand-in for com.tapjoy.TJAdUnit (the Tapjoy SDK); plain placeholder so the ad-quality adapters compile and run.
package com.tapjoy;

public class TJAdUnit {
    public static class TJAdUnitWebViewListener {
    }

    public static class TJAdUnitVideoListener {
    }
}
