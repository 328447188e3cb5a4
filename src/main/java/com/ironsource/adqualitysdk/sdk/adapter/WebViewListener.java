/*
 * Callbacks for navigation events in a WebView, each passing the view so one listener can serve
 * several views.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.webkit.WebView;

public interface WebViewListener {
    void onNavigate(WebView webView, String url, boolean isNavigationPending);

    void onUrlOverride(WebView webView, String prefix, String suffix);

    void onLoadStarted(WebView webView, String url);

    void onPageChange(WebView webView);
}
