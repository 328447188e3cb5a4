// Stand-in for com.amazon.aps.ads.activity.ApsAdActivity (the Amazon APS SDK); plain placeholder so the ad-quality adapters compile and run.
package com.amazon.aps.ads.activity;

public class ApsAdActivity {
}
