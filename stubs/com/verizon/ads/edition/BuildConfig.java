// Stand-in for com.verizon.ads.edition.BuildConfig (the Verizon ads SDK); plain placeholder so the ad-quality adapters compile and run.
package com.verizon.ads.edition;

public class BuildConfig {
}
