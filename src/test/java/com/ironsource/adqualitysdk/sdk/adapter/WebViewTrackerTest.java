/*
 * WebViewTracker takes over a WebView's client and routes each URL the page tries to load. A URL
 * starting with the tracker's prefix goes to onUrlOverride, split into the prefix and the rest.
 * Any other URL is reported to onNavigate and, when external links are allowed and no app client
 * says otherwise, opened outside with an ACTION_VIEW intent. The recorder turns every listener
 * callback into a line in events, so each test compares the complete callback sequence.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The tracker's URL routing.
@RunWith(RobolectricTestRunner.class)
public class WebViewTrackerTest {
    private Activity activity;
    /**
     * events holds one line per listener callback, in call order.
     */
    private final List<String> events = new ArrayList<>();

    private final WebViewListener recorder = new WebViewListener() {
        @Override
        public void onNavigate(WebView webView, String url, boolean pending) {
            events.add("navigate " + url);
        }

        @Override
        public void onUrlOverride(WebView webView, String prefix, String suffix) {
            events.add("override " + prefix + "|" + suffix);
        }

        @Override
        public void onLoadStarted(WebView webView, String url) {
            events.add("started " + url);
        }

        @Override
        public void onPageChange(WebView webView) {
            events.add("page");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The app's own client is set first, when there is one, so the tracker finds an existing
     * client to keep behind its own.
     */
    private WebView tracked(WebViewClient appClient, boolean external) {
        WebView webView = new WebView(activity);
        if (appClient != null) {
            webView.setWebViewClient(appClient);
        }
        WebViewTracker tracker = WebViewTracker.getInstance(webView, "adq://", external);
        tracker.addListener(recorder);
        assertTrue(tracker.isReady());
        assertSame(tracker, WebViewTracker.getInstance(webView, "other://", false));
        return webView;
    }

    /**
     * Robolectric records a started activity on the context that started it, so both the Activity
     * and the Application are checked. null means nothing was started.
     */
    private Intent nextStarted() {
        Intent fromActivity = shadowOf(activity).getNextStartedActivity();
        if (fromActivity != null) {
            return fromActivity;
        }
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void prefixedUrlGoesToOnUrlOverride() {
        WebView webView = tracked(null, true);

        // true means the prefixed URL is handled here and not loaded.
        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(webView, "adq://click?id=7"));

        assertEquals(List.of("override adq://|click?id=7"), events);
        assertNull(nextStarted());
    }

    @Test
    public void otherUrlNavigatesAndOpensOutsideWithoutAnAppClient() {
        WebView webView = tracked(null, true);

        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(webView, "https://shop.example.com/item"));

        assertEquals(List.of("navigate https://shop.example.com/item"), events);
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://shop.example.com/item", intent.getDataString());
        // The intent views the same URL. NEW_TASK is required, as for any activity started from
        // outside an Activity context.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void withoutExternalLinksNothingOpens() {
        WebView webView = tracked(null, false);

        // With external links off, false lets the WebView load the URL itself, and the navigation
        // is still reported.
        assertFalse(webView.getWebViewClient().shouldOverrideUrlLoading(webView, "https://shop.example.com/item"));

        assertEquals(List.of("navigate https://shop.example.com/item"), events);
        assertNull(nextStarted());
    }

    @Test
    public void appClientStaysBehindOursAndDecides() {
        List<String> seen = new ArrayList<>();
        WebViewClient appClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                seen.add(url);
                return false;
            }
        };
        WebView webView = tracked(appClient, true);
        // The WebView's client is now the tracker's ClientHolder, with the app's client kept as
        // its secondary client.
        ClientHolder holder = (ClientHolder) webView.getWebViewClient();
        assertSame(appClient, holder.getSecondaryClient());

        // The app client sees the URL and its false decides the result, so nothing opens even
        // though external links are on.
        assertFalse(webView.getWebViewClient().shouldOverrideUrlLoading(webView, "https://shop.example.com/item"));

        assertEquals(List.of("https://shop.example.com/item"), seen);
        assertEquals(List.of("navigate https://shop.example.com/item"), events);
        assertNull(nextStarted());
    }

    @Test
    public void pageStartAndFinishReportAPageChange() {
        WebView webView = tracked(null, true);

        // Start and finish each produce one onPageChange, and onLoadStarted does not appear among
        // the recorded events.
        webView.getWebViewClient().onPageStarted(webView, "https://a.example.com", null);
        webView.getWebViewClient().onPageFinished(webView, "https://a.example.com");

        assertEquals(List.of("page", "page"), events);
    }
}
