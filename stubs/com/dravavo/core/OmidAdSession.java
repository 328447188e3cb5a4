// Stand-in for the ad-measurement SDK's ad session; holds its config, context and ad view, measures nothing.
package com.dravavo.core;

import android.webkit.WebView;

public final class OmidAdSession {
    final AdSessionConfig config;
    final AdSessionContext context;
    WebView adView;

    private OmidAdSession(AdSessionConfig config, AdSessionContext context) {
        this.config = config;
        this.context = context;
    }

    public static OmidAdSession create(AdSessionConfig config, AdSessionContext context) {
        return new OmidAdSession(config, context);
    }

    public void registerAdView(WebView adView) {
        this.adView = adView;
    }
}
