package com.dravavo.entity;

import com.dravavo.core.BaseModel;

import java.util.List;

/**
 * Interstitial UI data filled by InterstitialParser: a response id, b ad id, c creative id,
 * d bundle, e deeplink, f click url, g impression trackers, h click trackers, i win notice url,
 * j ad domain, k render kind (1 HTML, 2 VAST), l HTML, m VAST result.
 */
public class AlxInterstitialUIData extends BaseModel {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public List<String> g;
    public List<String> h;
    public String i;
    public String j;
    public int k;
    public String l;
    public String m;

    public AlxInterstitialUIData() {
    }
}
