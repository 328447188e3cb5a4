// Stand-in for com.amazon.device.ads.DTBAdExpandedListener (the Amazon publisher ads SDK); plain placeholder so the ad-quality adapters compile and run.
package com.amazon.device.ads;

public class DTBAdExpandedListener {
}
