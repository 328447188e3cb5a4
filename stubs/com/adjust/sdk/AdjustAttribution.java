// Stand-in for the Adjust SDK's com.adjust.sdk.AdjustAttribution (plain fields, null until set).
package com.adjust.sdk;

/**
 * Adjust's class also carries tracker, network, adgroup and click-label fields.
 */
public class AdjustAttribution {
    public String adid;
    public String campaign;
    public String creative;

    @Override
    public String toString() {
        return "AdjustAttribution(adid=" + adid + ", campaign=" + campaign + ", creative=" + creative + ")";
    }
}
