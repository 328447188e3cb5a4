/*
 * Provides the AdMob ad source. It starts the Mobile Ads SDK, gives each native request a new
 * NativeAdLoader, and returns null for every other ad format. Loaders pass revenue to
 * logAdRevenue, which sends each impression's value to Firebase Analytics and keeps a running
 * total in AdPreferences. That total is sent and reset once it reaches the threshold.
 */
package ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import ad.card.AdSlotManager
import app.tracking.AdPreferences
import app.tracking.Logger
import app.tracking.ThinkingTracker
import strings.StringDecoder
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import event.AdBinder
import base.AdInstance

/**
 * AdMob 广告提供者。
 *
 * 负责 SDK 初始化与收益上报，并创建各类广告实例；
 * 目前只提供 Native 广告，其余类型返回 null。
 */
object AdsProvider : AdInstance() {
    /**
     * Becomes true only inside onInitializationComplete, so initialize skips the SDK call only
     * after the completion callback has run.
     */
    private var initialized = false

    /**
     * 初始化 AdMob SDK。
     *
     * 已完成初始化时直接返回；初始化完成后回调 [onInitializationComplete]。
     */
    fun initialize(context: Context) {
        if (initialized) return
        MobileAds.initialize(context) { status -> onInitializationComplete(status) }
    }

    /**
     * 上报单次广告展示收益到 Firebase Analytics。
     *
     * 同时在本地累计收益：累计值达到 0.01 时上报累计值并清零，否则保存累计值。
     *
     * @param value AdMob 回调的 [AdValue]，包含收益微单位、币种、精度等信息
     */
    fun logAdRevenue(value: AdValue) {
        val analytics = Firebase.analytics
        val bundle = Bundle()
        // AdValue reports micros, so 2500 micros becomes 0.0025 in the ad's currency.
        val currentVal = value.valueMicros / 1e6
        bundle.putDouble(StringDecoder.decode("", ""), currentVal)
        bundle.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        // Precision codes 0 to 3 each get their own label, and any other code falls back to the
        // else label.
        val precision = when (value.precisionType) {
            0 -> StringDecoder.decode("", "")
            1 -> StringDecoder.decode("", "")
            2 -> StringDecoder.decode("", "")
            3 -> StringDecoder.decode("", "")
            else -> StringDecoder.decode("", "")
        }
        bundle.putString(StringDecoder.decode("", ""), precision)
        analytics.logEvent(StringDecoder.decode("", ""), bundle)

        val prefs = AdPreferences.getInstance()
        // A stored 0.008 plus 0.0025 gives 0.0105, which reaches 0.01, so it is sent as one event
        // and the stored total goes back to 0. A smaller sum is only saved.
        val accumulatedValue = prefs.getFloat(StringDecoder.decode("", "")) + currentVal.toFloat()
        if (accumulatedValue >= 0.01f) {
            val accumulatedBundle = Bundle()
            accumulatedBundle.putDouble(
                StringDecoder.decode("", ""),
                accumulatedValue.toDouble()
            )
            accumulatedBundle.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            analytics.logEvent(StringDecoder.decode("", ""), accumulatedBundle)
            prefs.putFloat(0.0f, StringDecoder.decode("", ""))
        } else {
            prefs.putFloat(accumulatedValue, StringDecoder.decode("", ""))
        }
    }

    /**
     * AdMob SDK 初始化回调。
     *
     * 标记初始化完成，并通知 [AdSlotManager] 与埋点。
     *
     * @param status SDK 各子模块的初始化状态
     */
    private fun onInitializationComplete(status: InitializationStatus) {
        // The flag is set before retryLoads runs, so anything it triggers that checks
        // isInitialized sees true.
        initialized = true
        Logger.log(StringDecoder.decode("", ""))
        AdSlotManager.retryLoads()
        ThinkingTracker.trackPageDuration(StringDecoder.decode("", ""))
    }

    /** 返回当前 AdMob 是否已完成初始化。 */
    override fun isInitialized() = initialized

    /** 仅负责初始化 AdMob SDK。 */
    override fun loadAd(activity: Activity, placement: String) {
        // The placement is ignored here, and this only starts the SDK.
        initialize(activity)
    }

    override fun createAppOpenAd(): AdBinder? = null

    override fun createInterstitialAd(): AdBinder? = null

    override fun createRewardedAd(): AdBinder? = null

    override fun createNativeAd(): AdBinder? {
        // Each call returns a fresh loader with its own cached ad and state.
        return NativeAdLoader()
    }

    override fun createBannerAd(): AdBinder? = null

    override fun destroy() {}
}
