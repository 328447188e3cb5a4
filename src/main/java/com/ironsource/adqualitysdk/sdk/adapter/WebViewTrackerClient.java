/*
 * Receives WebView page events, reports them to its WebViewTracker, and keeps pageLoading,
 * pageLoaded and lastUrl to judge whether a navigation happens while a page is loading or after
 * the original URL changed. URLs that start with the tracker's prefix are consumed and reported as
 * overrides. All other URLs are reported as navigations and may be passed to UrlHandler.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

final class WebViewTrackerClient extends WebViewClient {

    private WebViewTracker tracker;
    private boolean pageLoading = false;
    private boolean pageLoaded = false;
    private String lastUrl = null;

    @RequiresApi(api = 24)
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Forwards to the string overload so both API paths share one logic.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    WebViewTrackerClient(WebViewTracker webViewTracker) {
        tracker = webViewTracker;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Prefix URLs are consumed here and never reach onNavigate.
        if (handleTrackingUrl(webView, url))
            return true;

        if (lastUrl == null) lastUrl = webView.getOriginalUrl();
        tracker.onNavigate(webView, url, isNavigationPending(webView));
        pageLoaded = true;
        pageLoading = false;

        // Loading is taken over only when no custom secondary client is set and externalLinks is
        // true, and then only if UrlHandler.handle returns true.
        return !hasCustomClient() && tracker.externalLinks && UrlHandler.handle(webView, url);
    }

    private boolean handleTrackingUrl(WebView webView, String url) {
        String urlPrefix = tracker.urlPrefix;

        // An empty prefix matches every URL, and a null prefix makes startsWith throw.
        if (url.startsWith(urlPrefix)) {
            lastUrl = webView.getOriginalUrl();
            String urlSuffix = url.substring(urlPrefix.length());
            tracker.onUrlOverride(webView, urlPrefix, urlSuffix);
            return true;
        }
        return false;
    }

    private boolean hasCustomClient() {
        ClientHolder client_holder = tracker.wrapper.getClient();

        // A secondary client whose class is exactly WebViewClient counts as absent, since that
        // base class overrides nothing.
        return ((client_holder.getSecondaryClient() != null &&
                !client_holder.getSecondaryClient().getClass().equals(WebViewClient.class)));
    }

    private boolean isNavigationPending(WebView webView) {
        // Pending when a page started after a finish or navigation was seen, or when the view's
        // original URL now differs from lastUrl.
        return ((this.pageLoading && this.pageLoaded)
                || ((webView.getOriginalUrl() != null) && (this.lastUrl != null) &&
                (!webView.getOriginalUrl().equals(this.lastUrl))));
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        tracker.onPageChange(webView);
        this.pageLoading = false;
        this.pageLoaded = true;
        if (this.lastUrl == null) this.lastUrl = webView.getOriginalUrl();
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // Marks loading without clearing pageLoaded, so a redirect during this load counts as
        // pending.
        tracker.onPageChange(webView);
        this.pageLoading = true;
    }
}
