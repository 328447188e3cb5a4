package com.dravavo.core;

import android.content.Context;
import android.text.TextUtils;

import com.dravavo.entity.DravaVoItemBean;
import com.dravavo.net.lib.AlxResponseBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the response parsers: parse reads the JSON response into an AlxResponseBean and hands
 * it to parseResponse, which fills data or sets errorCode and errorMessage.
 */
public abstract class AdResponseParser<T> {
    protected int errorCode;
    protected String errorMessage;
    protected Context context;
    protected T data;

    public abstract boolean parseResponse(AlxResponseBean response);

    /**
     * Called once per item with the item's JSON; subclasses read their extension objects here.
     */
    protected void parseExtensions(DravaVoItemBean item, JSONObject itemJson) throws JSONException {
    }

    /**
     * Blank or malformed JSON gives false with 1104.
     */
    public boolean parse(Context context, String json) {
        this.context = context;
        errorCode = 0;
        errorMessage = null;
        AlxResponseBean bean;
        try {
            if (TextUtils.isEmpty(json) || TextUtils.isEmpty(json.trim())) {
                throw new JSONException("empty response");
            }
            JSONObject root = new JSONObject(json);
            bean = new AlxResponseBean();
            bean.id = root.optString("id", null);
            JSONArray ads = root.optJSONArray("ads");
            if (ads != null) {
                bean.ads = new ArrayList<>();
                for (int i = 0; i < ads.length(); i++) {
                    JSONObject itemJson = ads.getJSONObject(i);
                    DravaVoItemBean item = new DravaVoItemBean();
                    item.adId = itemJson.optString("adId", null);
                    item.creativeId = itemJson.optString("creativeId", null);
                    item.bundle = itemJson.optString("bundle", null);
                    item.deeplink = itemJson.optString("deeplink", null);
                    item.clickUrl = itemJson.optString("clickUrl", null);
                    item.adDomain = itemJson.optString("adDomain", null);
                    item.winNoticeUrl = itemJson.optString("winNoticeUrl", null);
                    item.adMarkup = itemJson.optString("adMarkup", null);
                    item.dataType = itemJson.optInt("dataType");
                    item.impressionTrackers = toList(itemJson.optJSONArray("impressionTrackers"));
                    item.clickTrackers = toList(itemJson.optJSONArray("clickTrackers"));
                    parseExtensions(item, itemJson);
                    bean.ads.add(item);
                }
            }
        } catch (JSONException e) {
            errorCode = 1104;
            errorMessage = "data in wrong format";
            return false;
        }
        return parseResponse(bean);
    }

    private static List<String> toList(JSONArray array) throws JSONException {
        if (array == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }

    public T getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
