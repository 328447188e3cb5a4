// Stand-in for com.verizon.ads.interstitialvastadapter.VASTActivity (the Verizon ads SDK); plain placeholder so the ad-quality adapters compile and run.
package com.verizon.ads.interstitialvastadapter;

public class VASTActivity {
}
