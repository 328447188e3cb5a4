// Stand-in for com.verizon.ads.CreativeInfo (the Verizon ads SDK); plain placeholder so the ad-quality adapters compile and run.
package com.verizon.ads;

public class CreativeInfo {
    private String creativeId;
    private String demandSource;

    /**
     * Both getters return null here, unlike the Verizon SDK, which reports the creative's ID and
     * demand source.
     */
    public String getCreativeId() {
        return creativeId;
    }

    public String getDemandSource() {
        return demandSource;
    }
}
