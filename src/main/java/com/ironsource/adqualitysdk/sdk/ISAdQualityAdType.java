/*
 * Lists ad formats and maps an ordinal back to one: 2 gives REWARDED, while -1 or 6 give UNKNOWN.
 */
package com.ironsource.adqualitysdk.sdk;

// The ad formats the SDK reports on.
public enum ISAdQualityAdType {
    BANNER,
    INTERSTITIAL,
    REWARDED,
    NATIVE,
    APP_OPEN,
    UNKNOWN;

    public static ISAdQualityAdType fromInt(int value) {
        ISAdQualityAdType[] types = values();
        return value >= 0 && value < types.length ? types[value] : UNKNOWN;
    }
}
