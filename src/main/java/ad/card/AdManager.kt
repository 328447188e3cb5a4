/*
 * Sets up ad sources and per-type configs and dispatches show requests. initAds registers three
 * sources by class name, gives each type code a config naming its source, and starts every source;
 * each source reports readiness through the stored AdListener. Show calls go to AdSlotManager, or
 * to AdCardController for the own card. Banner and card share bannerShown and bannerPending, so
 * SdkCore.hideCardNow can bring back a banner that a card displaced.
 */
package ad.card

import android.app.Activity
import app.ads.CustomAdRequest
import app.ironsource.rewarded.RewardedVideoAdapter
import ads.AdsProvider
import base.AdInstance
import com.example.ad_lib.sdk.bean.AdConfigBean
import com.example.ad_lib.sdk.bean.SDKConfig
import com.ironsource.mediationsdk.IronSource
import event.AdBinder
import listener.AdListener
import strings.StringDecoder

/**
 * 广告调度：注册广告来源与各广告位配置，并按类型展示激励视频、插屏、卡片与横幅。
 */
object AdManager {

    /** 广告位配置，按广告类型 */
    val configs = LinkedHashMap<String, AdConfigBean>()

    /** 广告来源，按来源名 */
    val loaders = LinkedHashMap<String, AdInstance>()

    /** 横幅被卡片压下，卡片移除后需重新展示 */
    var bannerPending = false

    /** 宿主要求展示横幅且未隐藏 */
    var bannerShown = false

    /** 横幅展示类型 */
    var showType = 0

    /**
     * Stored by initAds and read by the sources' loadAd, so it must be set before they start;
     * until then onAdsInitialized has no receiver.
     */
    private var listener: AdListener? = null

    /**
     * These are the keys of loaders and the business names in configs: each Kotlin object's simple
     * class name, so renaming a source object changes its key.
     */
    private val NATIVE = AdsProvider.javaClass.simpleName
    private val MEDIATION = MediationProvider.javaClass.simpleName
    private val CUSTOM = CustomProvider.javaClass.simpleName

    fun initAds(activity: Activity, config: SDKConfig, listener: AdListener) {
        this.listener = listener
        loaders[NATIVE] = AdsProvider
        loaders[MEDIATION] = MediationProvider
        loaders[CUSTOM] = CustomProvider
        // Reward video is served by mediation only when an app key is configured. With a blank key
        // it goes to the own promotion source.
        val rewardBusiness = if (config.isAppKey.isBlank()) CUSTOM else MEDIATION
        // Type codes 1, 2, 4 and 5 become type names through AdTypeKeys.nameOf. An interstitial or
        // reward type without a config here makes showOrSplash fall back to the splash slot.
        addConfig(1, rewardBusiness)
        addConfig(2, CUSTOM)
        addConfig(4, NATIVE)
        addConfig(5, NATIVE)
        // Every source is started at once, and each readiness report goes to the listener, so it
        // may hear onAdsInitialized more than once. The trimmed app key is passed where the other
        // sources get their own name.
        AdsProvider.loadAd(activity, NATIVE)
        if (config.isAppKey.isNotBlank()) MediationProvider.loadAd(activity, config.isAppKey.trim())
        CustomProvider.loadAd(activity, CUSTOM)
    }

    private fun addConfig(code: Int, business: String) {
        val type = AdTypeKeys.nameOf(code)
        configs[type] = AdConfigBean(type, type, business, type)
    }

    fun showInterstitial() {
        showOrSplash(AdTypeKeys.interstitial)
    }

    fun showRewardVideo() {
        showOrSplash(AdTypeKeys.rewardVideo)
    }

    /** 有该类型配置时按该类型展示，否则以开屏广告代替 */
    private fun showOrSplash(type: String) {
        if (configs.containsKey(type)) {
            // The second argument keeps the requested type, even on the branch below where the
            // splash slot is shown instead.
            AdSlotManager.showAd(type, type)
        } else {
            AdSlotManager.showAd(AdTypeKeys.splash, type)
        }
    }

    /** 卡片：Native 就绪时以卡片展示，否则展示自有推广卡片 */
    fun showCardAd() {
        if (AdSlotManager.isReady(AdTypeKeys.native)) {
            // Remembers whether a banner was up when the card took over, so SdkCore.hideCardNow
            // can show it again after the card is removed.
            bannerPending = bannerShown
            AdSlotManager.updateAd(AdTypeKeys.native, AdTypeKeys.card)
        } else if (AdCardController.hasConfig()) {
            bannerPending = bannerShown
            AdCardController.showBannerCard()
        } else {
            // There is neither a ready native ad nor an own card config. The host hears
            // onCardAdShowFail, and the banner flags stay as they were.
            SdkCore.callback?.onCardAdShowFail(StringDecoder.decode("", ""))
        }
    }

    fun showBanner(type: Int) {
        // A fresh show clears bannerPending, since the banner is visible again and nothing needs
        // restoring.
        showType = type
        bannerShown = true
        bannerPending = false
        // Asks the sources in insertion order and takes the first banner. Only AdsProvider can
        // supply one, because the other two always return null.
        val banner = loaders.values.firstNotNullOfOrNull { it.createBannerAd() }
        if (banner == null) {
            SdkCore.callback?.onBannerShowFail(StringDecoder.decode("", ""))
        } else {
            banner.showAd(AdTypeKeys.banner)
            // onBannerShow is sent as soon as showAd has been called, not after the ad reports it
            // was displayed.
            SdkCore.callback?.onBannerShow()
        }
    }

    fun removeBanner() {
        // Clearing both flags keeps SdkCore.hideCardNow from bringing the banner back after a
        // later card.
        bannerShown = false
        bannerPending = false
        SdkCore.callback?.onBannerRemoved()
    }

    /** 聚合来源：以应用 key 初始化，只提供激励视频 */
    private object MediationProvider : AdInstance() {
        private var initialized = false

        override fun isInitialized() = initialized

        override fun loadAd(activity: Activity, placement: String) {
            // Here the placement argument carries the IronSource app key. initialized only turns
            // true inside the init callback, which is also when the listener hears
            // onAdsInitialized.
            IronSource.init(activity, placement) {
                initialized = true
                listener?.onAdsInitialized()
            }
        }

        override fun createAppOpenAd(): AdBinder? = null
        override fun createInterstitialAd(): AdBinder? = null
        /**
         * Reward video is this source's only format, and a new adapter is created on each call.
         */
        override fun createRewardedAd(): AdBinder? = RewardedVideoAdapter()
        override fun createNativeAd(): AdBinder? = null
        override fun createBannerAd(): AdBinder? = null
        override fun destroy() {}
    }

    /** 自有推广来源：插屏与激励视频由 [CustomAdRequest] 展示 */
    private object CustomProvider : AdInstance() {
        private var initialized = false

        override fun isInitialized() = initialized

        override fun loadAd(activity: Activity, placement: String) {
            // There is no remote setup: the source is ready as soon as it is started and reports
            // so at once.
            initialized = true
            listener?.onAdsInitialized()
        }

        override fun createAppOpenAd(): AdBinder? = null
        /**
         * Interstitial and reward each get a new CustomAdRequest per call.
         */
        override fun createInterstitialAd(): AdBinder? = CustomAdRequest()
        override fun createRewardedAd(): AdBinder? = CustomAdRequest()
        override fun createNativeAd(): AdBinder? = null
        override fun createBannerAd(): AdBinder? = null
        override fun destroy() {}
    }
}
