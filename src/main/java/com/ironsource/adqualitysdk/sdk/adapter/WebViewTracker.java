/*
 * Keeps one tracker per WebView, installs its own page and chrome clients through a
 * WebViewWrapper, and fans navigation, URL-override, load-start and page-change callbacks out to
 * registered listeners. WebViewTrackerClient calls back into the tracker and reads its urlPrefix,
 * externalLinks and wrapper fields directly. The listener set is copied before each dispatch.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.webkit.WebView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class WebViewTracker implements WebViewListener {

    /**
     * Maps each WebView to its tracker; it is a plain WeakHashMap with no locking.
     */
    private static Map instances = new WeakHashMap();

    String urlPrefix;
    WebViewWrapper wrapper;
    boolean externalLinks;
    private Set<WebViewListener> listeners = new HashSet<WebViewListener>();

    /**
     * A later call for the same WebView returns the existing tracker and ignores the new urlPrefix
     * and externalLinks values.
     */
    public static WebViewTracker getInstance(WebView webView, String urlPrefix, boolean externalLinks) {
        WebViewTracker instance = (WebViewTracker) instances.get(webView);
        if (instance == null) {
            instance = new WebViewTracker(webView, urlPrefix, externalLinks);
            instances.put(webView, instance);
        }
        return instance;
    }

    /**
     * Installs a fresh tracking client on the wrapper; the constructor has already done this once.
     */
    public final void attach() {
        wrapper.setClient(new WebViewTrackerClient(this));
    }

    private WebViewTracker(WebView webView, String urlPrefix, boolean externalLinks) {
        this.urlPrefix = urlPrefix;
        this.wrapper = new WebViewWrapper(webView);
        this.externalLinks = externalLinks;
        wrapper.setClient(new WebViewTrackerClient(this));
        wrapper.setChromeClient(new WebViewChromeClient(this));
    }

    public final WebView getWebView() {
        return this.wrapper.getWebView();
    }

    public final ClientHolder getClient() {
        return wrapper.getClient();
    }

    public final boolean isReady() {
        return wrapper.isReady();
    }

    public final void addListener(WebViewListener listener) {
        listeners.add(listener);
    }

    public final void removeListener(WebViewListener listener) {
        listeners.remove(listener);
    }


    public final void attachChrome() {
        wrapper.setChromeClient(new WebViewChromeClient(this));
    }

    @Override
    public final void onNavigate(WebView webView, String url, boolean isNavigationPending) {
        // Iterates over a copy, and null entries are skipped because the HashSet accepts null.
        for (WebViewListener listener : cloneListeners()) {
            if (listener != null)
                listener.onNavigate(webView, url, isNavigationPending);
        }
    }

    @Override
    public final void onUrlOverride(WebView webView, String prefix, String suffix) {
        for (WebViewListener listener : cloneListeners()) {
            if (listener != null)
                listener.onUrlOverride(webView, prefix, suffix);
        }
    }

    @Override
    public final void onLoadStarted(WebView webView, String url) {
        for (WebViewListener listener : cloneListeners()) {
            if (listener != null)
                listener.onLoadStarted(webView, url);
        }
    }

    @Override
    public final void onPageChange(WebView webView) {
        for (WebViewListener listener : cloneListeners()) {
            if (listener != null)
                listener.onPageChange(webView);
        }
    }

    /**
     * Copying lets a listener add or remove listeners during a callback without a
     * ConcurrentModificationException.
     */
    private HashSet<WebViewListener> cloneListeners() {
        return new HashSet<WebViewListener>(listeners);
    }
}
