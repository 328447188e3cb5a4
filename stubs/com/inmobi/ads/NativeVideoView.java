// Stand-in for com.inmobi.ads.NativeVideoView (the InMobi SDK); plain placeholder so the ad-quality adapters compile and run.
package com.inmobi.ads;

public class NativeVideoView {
}
