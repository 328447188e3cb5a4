/*
 * Implements AdBinder for in-house promotions. Loading draws a weighted pick from the fetched
 * promotion list and completes synchronously, and showing hands that pick to WCustomAdActivity.
 * loadAd must run first, because showAd fails when no ad is selected or no activity is current.
 */
package app.ads

import ad.card.AdCardController
import ad.card.SdkCore
import base.AdState
import com.example.ad_lib.ad.WCustomAdActivity
import com.example.ad_lib.sdk.bean.CustomAdConfig
import event.AdBinder
import event.AdEventListener
import strings.StringDecoder

/**
 * 自有推广广告：按权重选出一条推广配置，由 [WCustomAdActivity] 展示。
 */
class CustomAdRequest : AdBinder() {

    var eventListener: AdEventListener? = null
    var selectedAd: CustomAdConfig? = null

    override fun loadAd(key: String?, listener: AdEventListener?) {
        setKey(key)
        setListener(listener)
        eventListener = listener
        startTime = System.currentTimeMillis()
        listener?.onLoadRequested(key.orEmpty())
        // No network call is made: the result depends only on AdConfigManager's list, so an empty
        // list yields onNoFill immediately.
        selectedAd = pickWeighted()
        if (selectedAd != null) {
            state = AdState.LOADED
            listener?.onAdLoaded(this, durationOf(System.currentTimeMillis() - startTime))
        } else {
            state = AdState.FAILED
            listener?.onNoFill()
        }
    }

    override fun showAd(placement: String) {
        val activity = SdkCore.currentActivityRef.get()
        val ad = selectedAd
        if (activity == null || ad == null) {
            // The failure is sent without onShowRequested, so listeners never see a request for a
            // show that could not start.
            AdEventListener.AdHandleUtil.sendFailureInfo(listener, 999999, StringDecoder.decode("", ""), placement, 2)
            return
        }
        listener?.onShowRequested(placement)
        WCustomAdActivity.Launcher.start(activity, placement, this, ad)
    }

    override fun isAdAvailable(): Boolean = selectedAd != null

    /** 按权重随机选取（与卡片广告同一规则，见 [AdCardController.pickWeightedConfig]） */
    private fun pickWeighted(): CustomAdConfig? {
        if (AdConfigManager.adConfigs.isNullOrEmpty()) return null
        // The pick is not returned here; it is read back from AdCardController.config, which is
        // shared controller state.
        AdCardController.pickWeightedConfig()
        return AdCardController.config
    }
}
