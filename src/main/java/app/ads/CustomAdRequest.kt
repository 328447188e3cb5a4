package app.ads

import ad.card.AdManager2
import app.config.AdConfigCache
import base.AdState
import com.example.ad_lib.ad.WCustomAdActivity
import com.example.ad_lib.sdk.bean.CustomAdConfig
import event.AdBinder
import event.AdEventListener
import strings.StringDecoder
import java.util.Random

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
        val activity = AdManager2.currentActivityRef.get()
        val ad = selectedAd
        if (activity == null || ad == null) {
            AdEventListener.AdHandleUtil.sendFailureInfo(listener, 999999, StringDecoder.decode("", ""), placement, 2)
            return
        }
        listener?.onShowRequested(placement)
        WCustomAdActivity.Launcher.start(activity, placement, this, ad)
    }

    override fun isAdAvailable(): Boolean = selectedAd != null

    /** 按权重随机选取；有推广权重时只在匹配的配置中按推广权重选取 */
    private fun pickWeighted(): CustomAdConfig? {
        val allConfigs = AdConfigManager.adConfigs
        if (allConfigs.isNullOrEmpty()) return null
        val userWeights = AdConfigCache.getPromotionWeights()
        val candidates = mutableListOf<CustomAdConfig>()
        var totalWeight = 0.0
        for (config in allConfigs) {
            if (userWeights.isNullOrEmpty()) {
                config.minRam = totalWeight
                totalWeight += config.weight
                config.maxRam = totalWeight
                candidates.add(config)
            } else {
                for (weight in userWeights) {
                    if (weight.packName == config.packName) {
                        config.weight = weight.weight
                        config.minRam = totalWeight
                        totalWeight += config.weight
                        config.maxRam = totalWeight
                        candidates.add(config)
                    }
                }
            }
        }
        if (candidates.isEmpty()) candidates.addAll(allConfigs)
        val random = Random().nextInt(candidates.sumOf { it.weight }.toInt())
        return candidates.firstOrNull { random >= it.minRam && random < it.maxRam }
    }
}
