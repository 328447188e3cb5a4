// Stand-in for com.verizon.ads.inlineplacement.InlineAdAdapter (the Verizon ads SDK); plain placeholder so the ad-quality adapters compile and run.
package com.verizon.ads.inlineplacement;

public class InlineAdAdapter {
    public static class InlineAdAdapterListener {
    }
}
