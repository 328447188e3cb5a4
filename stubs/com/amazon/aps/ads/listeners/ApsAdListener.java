// Stand-in for com.amazon.aps.ads.listeners.ApsAdListener (the Amazon APS SDK); plain placeholder so the ad-quality adapters compile and run.
package com.amazon.aps.ads.listeners;

public class ApsAdListener {
}
