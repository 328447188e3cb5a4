// Stand-in for com.inmobi.ads.AdContainer (the InMobi SDK); plain placeholder so the ad-quality adapters compile and run.
package com.inmobi.ads;

public class AdContainer {
    private Object dataModel;

    public Object getDataModel() {
        return dataModel;
    }

    public static class EventType {
    }

    public static class RenderingProperties {
        public enum PlacementType {
            PLACEMENT_TYPE_FULLSCREEN,
            PLACEMENT_TYPE_INLINE
        }
    }
}
