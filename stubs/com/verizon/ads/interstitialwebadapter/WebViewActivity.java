// Stand-in for com.verizon.ads.interstitialwebadapter.WebViewActivity (the Verizon ads SDK); plain placeholder so the ad-quality adapters compile and run.
package com.verizon.ads.interstitialwebadapter;

public class WebViewActivity {
}
