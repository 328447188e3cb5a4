/*
 * Turns an ad response into AlxInterstitialUIData for an interstitial ad. parseResponse takes only
 * the first ad and copies its identity and tracking fields. By dataType it then either renders the
 * markup into l with k set to 1, or resolves it as VAST into m with k set to 2. It returns true
 * when the chosen field is filled, and otherwise returns false with errorCode and errorMessage
 * set. parseExtensions supplies the videoExt that the VAST path passes to VastResolver.
 */
package com.dravavo.core;

import android.text.TextUtils;

import com.dravavo.control.vast.VastDocument;
import com.dravavo.control.vast.VastResolver;
import com.dravavo.entity.DravaVoItemBean;
import com.dravavo.entity.AlxInterstitialUIData;
import com.dravavo.net.lib.AlxResponseBean;

import org.json.JSONException;
import org.json.JSONObject;

public class InterstitialParser extends AdResponseParser<AlxInterstitialUIData> {

    @Override
    protected void parseExtensions(DravaVoItemBean ad, JSONObject jsonObject) throws JSONException {
        // video_ext is optional; without it ad.videoExt stays as it was, and parseVast hands it to
        // VastResolver.
        if(jsonObject.has("video_ext")){
            ad.videoExt = NativeExtParser.parse(jsonObject.getJSONObject("video_ext"));
        }
    }

    /**
     * Writes through this.data, which parseResponse assigns just before calling, so it is the same
     * object as the data argument.
     */
    private void buildMarkup(AlxInterstitialUIData data, DravaVoItemBean adItemBean) {
        if (adItemBean != null) {
            this.data.l = AdMarkupRenderer.render(adItemBean.adMarkup, data);
        }
    }

    @Override
    public boolean parseResponse(AlxResponseBean aResponse) {
        // 判空
        if (aResponse == null || aResponse.ads == null || aResponse.ads.isEmpty()) {
            errorCode = 1102;
            errorMessage = "error:No fill, null response!";
            return false;
        }
        // Only the first ad is used and any further entries are ignored. A null first entry is
        // treated as no fill.
        DravaVoItemBean adItemBean =  aResponse.ads.get(0);
        if(adItemBean == null){
            errorCode = 1102;
            errorMessage = "error:No fill, null response!";
            return false;
        }
        data = new AlxInterstitialUIData();
        data.responseId = aResponse.id;
        data.b = adItemBean.adId;
        data.creativeId = adItemBean.creativeId;
        data.bundle = adItemBean.bundle;
        data.deeplink = adItemBean.deeplink;
        data.impressionTrackers = adItemBean.impressionTrackers;
        data.clickUrl = adItemBean.clickUrl;
        data.clickTrackers = adItemBean.clickTrackers;
        data.adDomain = adItemBean.adDomain;
        data.winNoticeUrl = adItemBean.winNoticeUrl;
        // 根据返回的广告类型渲染物料
        switch (adItemBean.dataType){
            case 1:
                buildMarkup(data, adItemBean);
                data.k = 1;
                break;
            case 3:
                parseVast(data, adItemBean);
                data.k = 2;
                break;
        }
        // A failed VAST parse keeps the code parseVast set; 1102 only when it set none.
        if(data.k == 1){
            if(TextUtils.isEmpty(data.l)){
                errorCode = 1102;
                errorMessage = "error: No fill, adm is empty!";
                return false;
            }
        }else if(data.k == 2){
            if(data.m == null){
                if(errorCode == 0){
                    errorCode = 1102;
                    errorMessage = "error: No fill, adm is empty!";
                }
                return false;
            }
        }else{
            errorCode = 1104;
            errorMessage = "data in wrong format";
            return false;
        }
        return true;
    }

    private void parseVast(AlxInterstitialUIData data, DravaVoItemBean adItemBean){
        // Reset so that parseResponse can tell from a zero code that no failure was recorded here.
        errorCode = 0;
        errorMessage = null;
        VastDocument vastDocument = new VastDocument();
        vastDocument.setXml(adItemBean.adMarkup);
        // The XML is parsed once just to check for a root, then the resolver parses adMarkup
        // again; on either failure data.m stays unset.
        if (vastDocument.getRoot() == null) {
            errorCode = 1106;
            errorMessage = "Parse Vast Xml error";
        }else{
            VastResolver vastResolver = new VastResolver(context, adItemBean.videoExt);
            // On failure the resolver's own code and message replace the defaults, and m is left
            // unset.
            if(!vastResolver.parse(adItemBean.adMarkup, null)){
                errorCode = vastResolver.getErrorCode();
                errorMessage = vastResolver.getErrorMessage();
                return;
            }
            data.m = vastResolver.getResult();
        }
    }

}
