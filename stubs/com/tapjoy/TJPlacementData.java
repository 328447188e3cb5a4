// Stand-in for com.tapjoy.TJPlacementData (the Tapjoy SDK); plain placeholder so the ad-quality adapters compile and run.
package com.tapjoy;

public class TJPlacementData {
    private String placementName;
    private String url;
    private String httpResponse;

    /**
     * None of these fields is ever set, so all three getters return null here, unlike Tapjoy,
     * which fills them from the placement request.
     */
    public String getPlacementName() {
        return placementName;
    }

    public String getUrl() {
        return url;
    }

    public String getHttpResponse() {
        return httpResponse;
    }
}
