/*
 * Sends a link to whichever app handles ACTION_VIEW for it, outside the WebView; true means an
 * activity was started, false that none could handle the link.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

// Opens a link outside the WebView.
final class UrlHandler {
    private UrlHandler() {
    }

    static boolean handle(WebView webView, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed because the WebView's context need not be an activity, and starting an activity
        // from another kind of context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            webView.getContext().startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
