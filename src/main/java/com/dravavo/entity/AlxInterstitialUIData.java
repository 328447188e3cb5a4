/*
 * Holds one interstitial ad with public fields: identifiers, landing and deep links, impression
 * and click tracker lists, the win notice URL, and the creative content selected by k.
 */
package com.dravavo.entity;

import com.dravavo.core.BaseModel;

import java.util.List;

/**
 * Interstitial UI data filled by InterstitialParser. Outside callers read the one-letter fields
 * under these names: b ad id, k render kind (1 HTML, 2 VAST), l HTML, m VAST result.
 */
public class AlxInterstitialUIData extends BaseModel {
    public String responseId;
    public String b;
    public String creativeId;
    public String bundle;
    public String deeplink;
    public String clickUrl;
    public List<String> impressionTrackers;
    public List<String> clickTrackers;
    public String winNoticeUrl;
    public String adDomain;
    public int k;
    public String l;
    public String m;

    public AlxInterstitialUIData() {
    }
}
