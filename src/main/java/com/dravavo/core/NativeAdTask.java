/*
 * Parses an ad response into native UI items. parseResponse walks the ads, and buildItem copies
 * each ad's tracking fields and renders its markup as JSON or HTML. When the response holds
 * exactly one ad, loadImages pre-fetches its first main image and its icon into the cache
 * directory. The parseExtensions override adds the optional native_ext block to each item bean.
 * The wrongFormat flag is reset per response and lets parseResponse report 1104 instead of 1102
 * when an item's type was unsupported.
 */
package com.dravavo.core;

import android.text.TextUtils;

import com.dravavo.base.AlxLogLevel;
import com.dravavo.control.nativead.AlxImageImpl;
import com.dravavo.entity.DravaVoItemBean;
import com.dravavo.entity.AlxNativeUIDataOld;
import com.dravavo.net.lib.AlxResponseBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns an ad response into native UI items in data. On failure it sets errorCode and
 * errorMessage instead.
 */
public class NativeAdTask extends AdResponseParser<List<AlxNativeUIDataOld>> {

    /**
     * Set by buildItem when an item's dataType is neither 1 nor 2, and read once all items are
     * built. One bad item is enough to change the error code, even if other items were dropped for
     * other reasons.
     */
    private volatile boolean wrongFormat = false;

    /**
     * Returns null on null arguments, empty markup, failed JSON parsing, an unsupported dataType
     * or any exception, which is logged. The caller simply skips those items.
     */
    private AlxNativeUIDataOld buildItem(AlxResponseBean responseBean,
                                      DravaVoItemBean item,
                                      boolean loadImg){
        if(item != null && responseBean != null){
            try{
                if (TextUtils.isEmpty(item.adMarkup)){
                    return null;
                }
                AlxNativeUIDataOld itemUI = new AlxNativeUIDataOld();
                itemUI.responseId = responseBean.id;
                itemUI.adId = item.adId;
                itemUI.creativeId = item.creativeId;
                itemUI.bundle = item.bundle;
                itemUI.deeplink = item.deeplink;

                itemUI.impressionTrackers = item.impressionTrackers;
                itemUI.clickUrl = item.clickUrl;
                itemUI.clickTrackers = item.clickTrackers;
                itemUI.adDomain = item.adDomain;
                itemUI.winNoticeUrl = item.winNoticeUrl;
                itemUI.nativeExt = item.nativeExt;

                // dataType 2 gives renderType 1 and fills title, icon and images from JSON.
                // dataType 1 gives renderType 2 and keeps rendered HTML in html.
                if(item.dataType == 2){ // Parsing JSON
                    itemUI.renderType = 1;
                    if(!parseJsonContent(itemUI, item.adMarkup)){
                        return null;
                    }
                }else if (item.dataType == 1){ // parse HTML
                    itemUI.html = AdMarkupRenderer.render(item.adMarkup, itemUI);
                    itemUI.renderType =2;
                }else {
                    // unsupported data type
                    wrongFormat = true;
                    return null;
                }
                // Runs only after the markup is parsed, because the image URLs come from the icon
                // and images filled in above.
                loadImages(itemUI, loadImg);
                return itemUI;
            }catch (Exception ex){
                AlxLogger.error(AlxLogLevel.ERROR, "AlxNativeTaskImplOld",
                        "handleItem():" + ex.getMessage());
            }
        }
        return null;
    }

    @Override
    protected void parseExtensions(DravaVoItemBean itemBean, JSONObject itemJs) throws JSONException {
        // native_ext is optional. getJSONObject throws JSONException when the key holds a
        // non-object value.
        if(itemJs.has("native_ext")){
            itemBean.nativeExt = NativeExtParser.parse(itemJs.getJSONObject("native_ext"));
        }
    }

    /**
     * Fetches only the first main image and the icon. A URL whose cached file already exists is
     * not downloaded again.
     */
    private void loadImages(AlxNativeUIDataOld itemUIData, boolean needLoadImg){
        if(itemUIData == null){
            return;
        }
        if(!needLoadImg){
            return;
        }

        try{
            final String cacheDir = CacheDirectory.getPath(context);
            String imgUrlMain = null;
            // main image url
            if(itemUIData.images != null && itemUIData.images.size() > 0){
                AlxImageImpl imgBean = itemUIData.images.get(0);

                if(imgBean != null){
                    imgUrlMain = imgBean.getImageUrl();
                }
            }
            // icon url
            String imgUrlIcon = null;
            if(itemUIData.icon != null){
                imgUrlIcon = itemUIData.icon.getImageUrl();
            }

            // Each download has its own try block, so a failure on the main image still lets the
            // icon be tried.
            if(!TextUtils.isEmpty(imgUrlMain)){
                try{
                    String fileName = UrlHasher.hash(imgUrlMain);
                    // The cache file name is the hash of the URL joined to the cache directory
                    // path. The same URL always maps to the same file.
                    File file = new File(cacheDir + fileName);
                    if(!file.exists()){
                        AlxLogger.info(AlxLogLevel.MARK, "AlxNativeTaskImplOld",
                                "imgBig-"+imgUrlMain);
                        ImageDownloader.create(imgUrlMain, cacheDir).execute();
                    }
                }catch (Exception e){
                    AlxLogger.error(AlxLogLevel.ERROR, "AlxNativeTaskImplOld",
                            e.getMessage());
                }
            }

            if(!TextUtils.isEmpty(imgUrlIcon)){
                try{
                    String fileName = UrlHasher.hash(imgUrlIcon);
                    File file = new File(cacheDir + fileName);
                    if(!file.exists()) {
                        AlxLogger.info(AlxLogLevel.MARK, "AlxNativeTaskImplOld",
                                "imgIcon-"+imgUrlIcon);
                        ImageDownloader.create(imgUrlIcon, cacheDir).execute();
                    }
                }catch (Exception e){
                    AlxLogger.error(AlxLogLevel.ERROR, "AlxNativeTaskImplOld",
                            e.getMessage());
                }
            }
        }catch (Exception e){
            AlxLogger.error(AlxLogLevel.ERROR, "AlxNativeTaskImplOld",
                    e.getMessage());
        }
    }

    /**
     * A missing title, cta, desc, icon, main or link leaves that field untouched. A null bean,
     * empty data, unparsable JSON or a non-object "main" entry gives false.
     */
    public boolean parseJsonContent(AlxNativeUIDataOld nativeBean, String jsonData){
        if(nativeBean == null){
            return false;
        }
        if(TextUtils.isEmpty(jsonData)){
            return false;
        }
        try{
            JSONObject ad = new JSONObject(jsonData);
            JSONObject titleJs =  ad.optJSONObject("title");
            if(titleJs != null){
                nativeBean.title = titleJs.optString("value");
            }
            JSONObject ctaJs = ad.optJSONObject("cta");
            if(ctaJs != null){
                nativeBean.callToAction = ctaJs.optString("value");
            }
            JSONObject descJs = ad.optJSONObject("desc");
            if(descJs != null){
                nativeBean.desc = descJs.optString("value");
            }
            JSONObject iconJs = ad.optJSONObject("icon");
            if(iconJs != null){
                AlxImageImpl iconBean = new AlxImageImpl();
                iconBean.setImageUrl(iconJs.optString("url"));
                iconBean.setWidth(iconJs.optInt("width"));
                iconBean.setHeight(iconJs.optInt("height"));
                nativeBean.icon = iconBean;
            }

            // A missing or empty "main" array leaves images as it was, without setting an empty
            // list.
            JSONArray mainArray = ad.optJSONArray("main");
            if(mainArray != null && mainArray.length()>0){
                List<AlxImageImpl> imageList = new ArrayList<>();
                for (int i = 0; i< mainArray.length(); i++){
                    // getJSONObject throws on a non-object entry, and the whole parse then returns
                    // false. Fields assigned earlier, such as title or icon, stay set on the bean.
                    JSONObject imgJs = mainArray.getJSONObject(i);
                    AlxImageImpl image = new AlxImageImpl();
                    image.setImageUrl(imgJs.optString("url"));
                    image.setWidth(imgJs.optInt("width"));
                    image.setHeight(imgJs.optInt("height"));
                    imageList.add(image);
                }
                nativeBean.images = imageList;
            }
            JSONObject landingJs = ad.optJSONObject("link");
            if(landingJs != null){
                nativeBean.linkUrl = landingJs.optString("url");
            }
            return true;
        }catch (Exception e){
            AlxLogger.error(AlxLogLevel.MARK, "AlxNativeTaskImplOld",
                    e.getMessage());
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Example: one ad builds its item with image loading on. Three ads build items without loading
     * images. If all three are dropped and one had dataType 3, the result is 1104 "data in wrong
     * format". Otherwise it is 1102 "No fill".
     */
    @Override
    public boolean parseResponse(AlxResponseBean responseBean) {
        // Reset here so a flag left over from an earlier response cannot change this response's
        // error code.
        wrongFormat = false;
        if(responseBean != null
                && responseBean.ads != null
                && responseBean.ads.size() >= 1){
            data = new ArrayList<>();

            List<DravaVoItemBean> itemBeans = responseBean.ads;
            if(itemBeans.size() == 1){
                AlxNativeUIDataOld itemUI = buildItem(responseBean, itemBeans.get(0), true);
                if(itemUI != null){
                    data.add(itemUI);
                }
            }else if (itemBeans.size() > 1){
                for(DravaVoItemBean bean : responseBean.ads){
                    AlxNativeUIDataOld itemUI = buildItem(responseBean, bean, false);
                    if(itemUI != null){
                        data.add(itemUI);
                    }
                }
            }
            // data was just assigned above, so only the size check decides success.
            if(data != null && data.size() >= 1){
                return true;
            }else {
                errorCode = 1102;
                if(wrongFormat){
                    errorMessage = "data in wrong format";
                    errorCode = 1104;
                }else {
                    errorMessage = "error:No fill";
                }
            }
        }else {
            // A null response and a response with an empty or null ad list both end here.
            errorCode = 1102;
            errorMessage = "error:No fill, null response!";
        }
        return false;
    }

}
