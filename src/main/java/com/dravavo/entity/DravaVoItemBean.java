/*
 * Holds one ad item as received: identifiers, links, trackers, the markup in adMarkup, and
 * optional native and video extension objects.
 */
package com.dravavo.entity;

import org.json.JSONObject;

import java.util.List;

/**
 * One ad item of a response. dataType is 1 for HTML, 2 for native JSON and 3 for VAST.
 */
public class DravaVoItemBean {
    public String adId;
    public String creativeId;
    public String bundle;
    public String deeplink;
    public String clickUrl;
    public String adDomain;
    public String winNoticeUrl;
    /**
     * Read according to dataType.
     */
    public String adMarkup;
    public int dataType;
    public List<String> impressionTrackers;
    public List<String> clickTrackers;
    public JSONObject nativeExt;
    public JSONObject videoExt;

    public DravaVoItemBean() {
    }
}
