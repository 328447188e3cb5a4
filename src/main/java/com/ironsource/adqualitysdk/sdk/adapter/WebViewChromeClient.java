/*
 * A WebChromeClient that keeps the tracker given at construction and overrides nothing of the base
 * class.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.webkit.WebChromeClient;

// The tracker's chrome client.
final class WebViewChromeClient extends WebChromeClient {
    private final WebViewTracker tracker;

    WebViewChromeClient(WebViewTracker tracker) {
        this.tracker = tracker;
    }
}
