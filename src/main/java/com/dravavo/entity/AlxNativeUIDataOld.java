/*
 * Holds one native ad with public fields: identifiers, links, tracker lists, and either the HTML
 * or the title, description, call to action, icon and images.
 */
package com.dravavo.entity;

import com.dravavo.control.nativead.AlxImageImpl;
import com.dravavo.core.BaseModel;

import org.json.JSONObject;

import java.util.List;

/**
 * Native UI data filled by NativeAdTask. renderType is 1 for JSON content and 2 for HTML.
 */
public class AlxNativeUIDataOld extends BaseModel {
    public String responseId;
    public String adId;
    public String creativeId;
    public String bundle;
    public String deeplink;
    public String clickUrl;
    public String adDomain;
    public String winNoticeUrl;
    public String html;
    public String title;
    public String callToAction;
    public String desc;
    public String linkUrl;
    public List<String> impressionTrackers;
    public List<String> clickTrackers;
    public JSONObject nativeExt;
    /**
     * Decides whether html applies or the title, desc, icon and images fields do.
     */
    public int renderType;
    public AlxImageImpl icon;
    public List<AlxImageImpl> images;

    public AlxNativeUIDataOld() {
    }
}
