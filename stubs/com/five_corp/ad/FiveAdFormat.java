// Stand-in for com.five_corp.ad.FiveAdFormat (the Five ad SDK); plain placeholder so the ad-quality adapters compile and run.
package com.five_corp.ad;

public class FiveAdFormat {
}
