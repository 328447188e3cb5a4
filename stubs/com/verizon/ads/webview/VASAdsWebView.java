// Stand-in for com.verizon.ads.webview.VASAdsWebView (the Verizon ads SDK); plain placeholder so the ad-quality adapters compile and run.
package com.verizon.ads.webview;

public class VASAdsWebView {
}
