// Stand-in for com.tapjoy.TJSplitWebView (the Tapjoy SDK); plain placeholder so the ad-quality adapters compile and run.
package com.tapjoy;

public class TJSplitWebView {
    private String lastUrl;

    public String getLastUrl() {
        return lastUrl;
    }
}
