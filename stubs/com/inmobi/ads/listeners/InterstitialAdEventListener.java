// Stand-in for com.inmobi.ads.listeners.InterstitialAdEventListener (the InMobi SDK); plain placeholder so the ad-quality adapters compile and run.
package com.inmobi.ads.listeners;

public class InterstitialAdEventListener {
}
