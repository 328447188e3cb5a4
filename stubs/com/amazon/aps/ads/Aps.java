// Stand-in for com.amazon.aps.ads.Aps (the Amazon APS SDK); plain placeholder so the ad-quality adapters compile and run.
package com.amazon.aps.ads;

public class Aps {
}
