// Stand-in for com.amazon.aps.ads.model.ApsAdType (the Amazon APS SDK); plain placeholder so the ad-quality adapters compile and run.
package com.amazon.aps.ads.model;

public class ApsAdType {
}
