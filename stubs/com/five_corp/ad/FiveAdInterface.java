// Stand-in for com.five_corp.ad.FiveAdInterface (the Five ad SDK); plain placeholder so the ad-quality adapters compile and run.
package com.five_corp.ad;

/**
 * The listeners are only stored and never called here, and every getter returns null, while the
 * Five SDK calls its listeners as an ad loads and plays.
 */
public class FiveAdInterface {
    private String slotId;
    private String adParameter;
    private String fiveAdTag;
    private CreativeType creativeType;
    private FiveAdListener listener;
    private FiveAdLoadListener loadListener;
    private FiveAdViewEventListener viewEventListener;

    public String getSlotId() {
        return slotId;
    }

    public String getAdParameter() {
        return adParameter;
    }

    public String getFiveAdTag() {
        return fiveAdTag;
    }

    public CreativeType getCreativeType() {
        return creativeType;
    }

    public void setListener(FiveAdListener listener) {
        this.listener = listener;
    }

    public FiveAdListener getListener() {
        return listener;
    }

    public void setLoadListener(FiveAdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setViewEventListener(FiveAdViewEventListener viewEventListener) {
        this.viewEventListener = viewEventListener;
    }
}
