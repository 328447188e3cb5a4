/*
 * setClient reads the view's current client and wraps it together with ours in a
 * DelegatingWebViewClient before installing the wrapper, so the app's client still receives calls;
 * isReady reports whether that has happened.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// Puts our clients on a WebView, keeping the app's own client behind ours.
final class WebViewWrapper {
    private final WebView webView;
    private DelegatingWebViewClient client;

    WebViewWrapper(WebView webView) {
        this.webView = webView;
    }

    final void setClient(WebViewClient ours) {
        // getWebViewClient exists only from API 26, and calling setClient a second time wraps the
        // previous wrapper inside the new one.
        client = new DelegatingWebViewClient(webView.getWebViewClient(), ours);
        webView.setWebViewClient(client);
    }

    final ClientHolder getClient() {
        return client;
    }

    final void setChromeClient(WebChromeClient chromeClient) {
        // Unlike setClient, this replaces any chrome client already set instead of keeping it
        // behind ours.
        webView.setWebChromeClient(chromeClient);
    }

    final WebView getWebView() {
        return webView;
    }

    final boolean isReady() {
        return client != null;
    }
}
