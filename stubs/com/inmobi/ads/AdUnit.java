// Stand-in for com.inmobi.ads.AdUnit (the InMobi SDK); plain placeholder so the ad-quality adapters compile and run.
package com.inmobi.ads;

public class AdUnit {
    public enum AdMarkupType {
        AD_MARKUP_TYPE_UNKNOWN,
        AD_MARKUP_TYPE_INM_JSON,
        AD_MARKUP_TYPE_INM_HTML
    }

    public enum AdCreativeType {
        AD_CREATIVE_TYPE_DISPLAY,
        AD_CREATIVE_TYPE_VIDEO,
        AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN
    }
}
