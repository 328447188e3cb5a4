/*
 * Gives access to a second WebViewClient kept behind the active one.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.webkit.WebViewClient;

// Holds the app's own WebViewClient behind ours.
public interface ClientHolder {
    WebViewClient getSecondaryClient();
}
