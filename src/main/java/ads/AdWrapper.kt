/*
 * Wraps one ad slot: it builds a network binder for the slot's type from the loader registered
 * under the config's business, loads it, and shows it either right after loading or later through
 * update. The showOnLoad field links load, update and failShow. It is set while a show is pending
 * and cleared on the first show or failure, so onShowFailed fires at most once for each pending
 * show. The listener from the last load is kept so that update can start a load when no binder
 * exists yet.
 */
package ads

import ad.card.AdManager
import ad.card.AdTypeKeys
import com.example.ad_lib.sdk.bean.AdConfigBean
import event.AdBinder
import event.AdEventListener
import strings.StringDecoder

/**
 * 单个广告位的包装：按配置向广告来源取广告单元，加载后可直接展示。
 */
class AdWrapper(val adType: String, var adAction: String, val config: AdConfigBean) {

    private var binder: AdBinder? = null
    private var showOnLoad = false
    private var listener: AdEventListener? = null

    /** 加载广告；[showOnLoad] 为 true 时加载成功后按当前展示位展示，失败时回调展示失败 */
    fun load(listener: AdEventListener, showOnLoad: Boolean) {
        this.showOnLoad = showOnLoad
        this.listener = listener
        // An existing binder is reused across loads; a null from createBinder means no loader for
        // this business, which is reported as a load failure and, if a show was pending, as a show
        // failure too.
        val ad = binder ?: createBinder()
        binder = ad
        if (ad == null) {
            listener.onLoadFailed(999999, StringDecoder.decode("", ""), null)
            failShow(listener, 999999, StringDecoder.decode("", ""))
            return
        }
        // The delegating listener forwards every event to the caller and only adds the
        // pending-show handling.
        ad.loadAd(config.adPosition, object : AdEventListener by listener {
            override fun onAdLoaded(binder: AdBinder?, ecpm: Float?) {
                listener.onAdLoaded(binder, ecpm)
                // this@AdWrapper is needed because the bare name is load's parameter, which would
                // miss a show requested later by update.
                if (this@AdWrapper.showOnLoad) {
                    this@AdWrapper.showOnLoad = false
                    ad.showAd(adAction)
                }
            }

            override fun onLoadFailed(errorCode: Int?, error: String, ecpm: Float?) {
                listener.onLoadFailed(errorCode, error, ecpm)
                failShow(listener, errorCode, error)
            }

            override fun onNoFill() {
                listener.onNoFill()
                failShow(listener, 999999, StringDecoder.decode("", ""))
            }
        })
    }

    /** 以新的展示位展示：已就绪直接展示，否则重新加载并在加载后展示 */
    fun update(adAction: String) {
        this.adAction = adAction
        val ad = binder
        if (ad != null && ad.isAdAvailable()) {
            ad.showAd(adAction)
        } else if (ad != null) {
            // A binder exists but its ad is not ready, so a pending show is flagged before asking
            // the binder to reload.
            showOnLoad = true
            ad.reload()
        } else {
            // With no binder and no stored listener, which is the case before any load, nothing
            // happens.
            listener?.let { load(it, true) }
        }
    }

    fun isReady(): Boolean = binder?.isAdAvailable() == true

    private fun failShow(listener: AdEventListener, errorCode: Int?, error: String) {
        if (showOnLoad) {
            showOnLoad = false
            listener.onShowFailed(errorCode, error, adAction)
        }
    }

    private fun createBinder(): AdBinder? {
        val loader = AdManager.loaders[config.business] ?: return null
        // Codes 1 to 4 pick rewarded, interstitial, banner and app-open units; any other code
        // falls back to native.
        return when (AdTypeKeys.codeOf(adType)) {
            1 -> loader.createRewardedAd()
            2 -> loader.createInterstitialAd()
            3 -> loader.createBannerAd()
            4 -> loader.createAppOpenAd()
            else -> loader.createNativeAd()
        }
    }
}
