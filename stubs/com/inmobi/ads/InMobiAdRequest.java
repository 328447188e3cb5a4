// Stand-in for com.inmobi.ads.InMobiAdRequest (the InMobi SDK); plain placeholder so the ad-quality adapters compile and run.
package com.inmobi.ads;

public class InMobiAdRequest {
}
