// Stand-in for com.inmobi.ads.NativeRecyclerViewAdapter (the InMobi SDK); plain placeholder so the ad-quality adapters compile and run.
package com.inmobi.ads;

public class NativeRecyclerViewAdapter {
}
