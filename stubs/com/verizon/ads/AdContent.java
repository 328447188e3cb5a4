// Stand-in for com.verizon.ads.AdContent (the Verizon ads SDK); plain placeholder so the ad-quality adapters compile and run.
package com.verizon.ads;

import java.util.Map;

public class AdContent {
    private String content;
    private Map metadata;

    /**
     * Both getters return null here, because nothing sets content or metadata, unlike the Verizon
     * SDK, which carries the loaded ad's content.
     */
    public String getContent() {
        return content;
    }

    public Map getMetadata() {
        return metadata;
    }
}
