/*
 * Loads, caches and shows one AdMob native ad per loader, and reports its revenue. loadAd picks
 * the next unit ID from the configured list using a persisted counter. It then builds an AdLoader
 * whose native callback stores the ad in nativeAd and whose AdListener updates state and forwards
 * events. showAd either hands the loader to AdCardController for the card placement, setting
 * pendingShow, or launches NativeAdHostActivity. Paid events go to ThinkingTracker,
 * AdsProvider.logAdRevenue and Adjust, in that order.
 */
package ads

import android.text.TextUtils
import ad.card.AdCardController
import ad.card.AdManager
import ad.card.SdkCore
import ad.card.AdTypeKeys
import app.config.AdConfigCache
import app.tracking.AdPreferences
import app.tracking.HandlerHolder
import app.tracking.Logger
import app.tracking.ThinkingTracker
import strings.StringDecoder
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.example.ad_lib.ad.NativeAdHostActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import event.AdEventListener
import event.AdBinder
import base.AdState

/**
 * Native 广告加载器（AdMob）。
 *
 * 每次 [loadAd] 调用都会新建 [AdLoader] 实例。
 *
 * 展示方式分两种：
 * - 特定展示位：交给 [AdCardController] 以卡片方式展示
 * - 其他展示位：通过 [NativeAdHostActivity] 展示
 */
class NativeAdLoader : AdBinder() {

    /** 当前已加载的 Native 广告原始对象。 */
    var nativeAd: NativeAd? = null
        private set
    /** 以卡片方式展示中时为 true，期间不再加载，也不视为可用。 */
    private var pendingShow = false
    /** 最近一次展示传入的展示位，用于区分展示方式并随点击上报。 */
    private var placement = StringDecoder.decode("", "")

    /**
     * 加载 Native 广告。
     *
     * 加载流程：
     * 1. 卡片展示中、已有可用广告或正在加载时直接返回
     * 2. 从 [AdConfigCache] 读取可用广告单元 ID 列表，按本地轮询索引取出当前使用的 ID
     * 3. 新建 [AdLoader]，设置视频选项（静音）和 AdChoices 位置
     * 4. 通过 AdListener 处理加载成功、失败、点击、展示等回调；
     *    特定展示位被点击时上报埋点，并在 2s 后刷新卡片
     */
    override fun loadAd(key: String?, listener: AdEventListener?) {
        setKey(key)
        setListener(listener)
        // Key and listener are stored before these checks, so even a skipped call replaces what
        // reload will reuse.
        if (pendingShow) {
            Logger.log(StringDecoder.decode("", ""))
            return
        }
        if (isAdAvailable()) {
            Logger.log(StringDecoder.decode("", ""))
            return
        }
        if (state == AdState.LOADING) {
            Logger.log(StringDecoder.decode("", ""))
            return
        }
        resetPending()

        val nativeIds = AdConfigCache.getNativeIds()
        if (nativeIds.isNullOrEmpty()) {
            Logger.log(StringDecoder.decode("", ""))
            return
        }
        // This rotates through the configured IDs: with 3 IDs and a stored counter of 7, index 1
        // is used and 8 is saved. The counter is saved before the checks below, so an early return
        // still advances the rotation.
        val idx = AdPreferences.getInstance().getInt(StringDecoder.decode("", ""))
        val size = nativeIds.size
        val i = idx % size
        AdPreferences.getInstance().putInt(idx + 1, StringDecoder.decode("", ""))
        setKey(nativeIds[i].nativeId)
        if (TextUtils.isEmpty(this.key)) {
            Logger.log(StringDecoder.decode("", ""))
            return
        }
        val activity = SdkCore.currentActivityRef.get()
        setStartTime(System.currentTimeMillis())
        // startTime is already set even when the load is abandoned for lack of a live activity.
        if (activity == null || activity.isDestroyed || activity.isFinishing) return
        if (this.key.isNullOrEmpty()) return

        val unitId = this.key?.trim()!!
        // Videos start muted. Each delivered ad goes to onNativeAdLoaded, which replaces the held
        // ad.
        val adLoader = AdLoader.Builder(activity, unitId)
            .forNativeAd { ad ->
                onNativeAdLoaded(this, ad)
            }
            .withNativeAdOptions(
                    (NativeAdOptions.Builder()
                        .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                        .setAdChoicesPlacement(4))
                        .build()
                )
            .withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    // The listener here is the one passed to this loadAd call. Placement is read
                    // from the loader at click time, so it holds whatever the latest showAd set.
                    listener?.onAdClicked(placement)
                    // Only for the card placement, the click is tracked under its type code and
                    // the card is refreshed 2000 ms later on the shared handler.
                    if (StringDecoder.decode("","") == this@NativeAdLoader.placement) {
                        AdTypeKeys.codeOf(this@NativeAdLoader.placement).let {
                            ThinkingTracker.trackIntEvent(it)
                        }
                        HandlerHolder.handler.postDelayed({ refreshCardState() }, 2000L)
                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // The reference is dropped without calling destroy, unlike destroyAd.
                    clearNativeAd()
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    clearNativeAd()
                    // Elapsed time is measured from the startTime set in loadAd.
                    state = AdState.FAILED
                    listener?.onLoadFailed(
                        error.code,
                        error.message,
                        durationOf(System.currentTimeMillis() - startTime)
                    )
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    listener?.onAdShown(placement)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    state = AdState.LOADED
                    listener?.onAdLoaded(this@NativeAdLoader, durationOf(System.currentTimeMillis() - startTime))
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                }

                override fun onAdSwipeGestureClicked() {
                    super.onAdSwipeGestureClicked()
                    Logger.log(StringDecoder.decode("", ""))
                }

                /** 配置开关开启时移除卡片，并在满足条件时重新展示。 */
                private fun refreshCardState() {
                    val cardRules = AdConfigCache.getCardRules()
                    // The size check guards index 4. The card is removed only when that rule
                    // equals 1, and the banner is shown again only if it is both pending and
                    // shown.
                    if (cardRules != null && cardRules.size >= 5 && cardRules[4].toInt() == 1) {
                        AdCardController.removeCard()
                        if (AdManager.bannerPending && AdManager.bannerShown) {
                            AdManager.showBanner(AdManager.showType)
                        }
                    }
                }
            })
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
        // This is reported once the request is issued, not when it completes.
        listener?.onLoadRequested(unitId)
    }

    /** 展示 Native 广告：特定展示位以卡片方式展示，其余交给 [NativeAdHostActivity]；无法展示时回调失败。 */
    override fun showAd(placement: String) {
        // Placement is stored before the checks, so the failure callback and later click reports
        // use it.
        this.placement = placement
        val activity = SdkCore.currentActivityRef.get()
        if (activity == null || !isAdAvailable()) {
            listener?.onShowFailed(
                999999,
                StringDecoder.decode("",""),
                placement
            )
            return
        }
        if (StringDecoder.decode("","") == placement) {
            // Once set, only destroyAd clears this flag, because showAd's availability check fails
            // before reaching the else branch while it is true.
            pendingShow = true
            AdCardController.showNativeAd(activity, this)
        } else {
            pendingShow = false
            NativeAdHostActivity.Launcher.launch(activity, this, placement)
        }
    }

    /** 重新加载：复用上次传入的 key 和 listener。 */
    override fun reload() {
        // The stored key is, after any load that got past the ID check, the configured unit ID
        // rather than the caller's original key.
        loadAd(key, listener)
    }

    /** 是否有可用广告：持有广告且未处于卡片展示中；可用时同步状态为已加载。 */
    override fun isAdAvailable(): Boolean {
        val loaded = nativeAd != null && !pendingShow
        // Checking availability also forces state to LOADED whenever a usable ad is held.
        if (loaded) state = AdState.LOADED
        return loaded
    }

    /** 释放当前广告资源：销毁内部 NativeAd 后清空缓存。 */
    fun destroyAd() {
        nativeAd?.destroy()
        pendingShow = false
        this.nativeAd = null
    }

    /** 清空当前已加载的广告引用。 */
    fun clearNativeAd() {
        this.nativeAd = null
    }

    /**
     * 处理广告加载成功：销毁旧广告，缓存新广告到 [nativeAd]，并注册收益回调。
     *
     * @param loader 接收广告的加载器
     * @param nativeAd Native 广告原始对象
     */
    private fun onNativeAdLoaded(loader: NativeAdLoader,nativeAd: NativeAd) {
        val responseInfo = nativeAd.responseInfo
        val loadedAdapterName = responseInfo?.loadedAdapterResponseInfo?.adSourceName
        Logger.log(StringDecoder.decode("","") + loadedAdapterName)
        // The previous ad is destroyed before it is replaced, so the loader holds at most one
        // native ad.
        loader.nativeAd?.destroy()
        loader.nativeAd = nativeAd
        loader.state = AdState.LOADED
        // The adapter name captured at load time is passed to every paid event of this ad.
        loader.nativeAd?.setOnPaidEventListener { reportPaidEvent(loadedAdapterName, loader, it) }
    }

    /**
     * 上报收益事件。
     *
     * 依次上报给自有埋点、Firebase Analytics（经 [AdsProvider.logAdRevenue]）和 Adjust。
     */
    private fun reportPaidEvent(networkName:String?,nativeAdLoader: NativeAdLoader, value: AdValue) {
        val realNetworkName = networkName ?: StringDecoder.decode("","")
        // Micros become currency units and are then multiplied by 1000, so 2500 micros gives 2.5.
        ThinkingTracker.trackValueEvent(value.valueMicros / 1e6 * 1000, 5, realNetworkName, StringDecoder.decode("", ""))
        AdsProvider.logAdRevenue(value)
        // Adjust's network name comes from the ad held at payment time, with a fallback when no ad
        // is held.
        val info = nativeAdLoader.nativeAd?.responseInfo?.loadedAdapterResponseInfo
        val ev = AdjustAdRevenue(StringDecoder.decode("",""))
        ev.setRevenue(value.valueMicros / 1e6, value.currencyCode)
        ev.setAdRevenueNetwork(info?.adSourceName ?: StringDecoder.decode("",""))
        Adjust.trackAdRevenue(ev)
    }
}
