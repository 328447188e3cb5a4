package base

import android.app.Activity
import event.AdBinder

/**
 * 广告来源：负责初始化，并创建各类广告单元；不支持的类型返回 null。
 */
abstract class AdInstance {
    abstract fun isInitialized(): Boolean
    abstract fun loadAd(activity: Activity, placement: String)
    abstract fun createAppOpenAd(): AdBinder?
    abstract fun createInterstitialAd(): AdBinder?
    abstract fun createRewardedAd(): AdBinder?
    abstract fun createNativeAd(): AdBinder?
    abstract fun createBannerAd(): AdBinder?
    abstract fun destroy()
}
