/*
 * Turns one ad type's load and show events into tracking reports through
 * AdSlotManager.reportEvent. For reward video and interstitial placements it also calls the host.
 * Load events are reported under the slot's current action, and show events under the placement
 * the event names. Every show outcome posts SdkCore's loading dialog dismissal, and a close
 * reloads the cached slot with this same listener so the next show has an ad.
 */
package ad.card

import app.tracking.AdConstants
import app.tracking.AdPreferences
import event.AdBinder
import event.AdEventListener

/**
 * 广告位事件：上报埋点，按展示位回调激励视频/插屏结果，关闭后重新加载。
 */
class AdLoadListener(val adType: String) : AdEventListener {

    /** 当前展示位；广告位尚未缓存时用广告类型 */
    private val adAction: String
        get() = AdSlotManager.activeAds[adType]?.adAction ?: adType

    override fun onLoadRequested(adUnitId: String) {
        AdSlotManager.reportEvent(adType, adAction, AdConstants.LOAD_REQUESTED)
    }

    override fun onAdLoaded(binder: AdBinder?, ecpm: Float?) {
        AdSlotManager.reportEvent(adType, adAction, AdConstants.LOAD_SUCCESS, ecpm)
    }

    /**
     * One failure yields two reports: LOAD_FAILED carries the error code in adNum and the message
     * in code, then LOAD_ERROR carries the ecpm.
     */
    override fun onLoadFailed(errorCode: Int?, error: String, ecpm: Float?) {
        AdSlotManager.reportEvent(adType, adAction, AdConstants.LOAD_FAILED, adNum = errorCode, code = error)
        AdSlotManager.reportEvent(adType, adAction, AdConstants.LOAD_ERROR, ecpm)
    }

    override fun onNoFill() {
        AdSlotManager.reportEvent(adType, adAction, AdConstants.NO_FILL)
    }

    override fun onShowRequested(placement: String) {
        AdSlotManager.reportEvent(adType, placement, AdConstants.SHOW_STARTED)
    }

    override fun onAdShown(placement: String) {
        // Read, increment and write of a persisted counter under countKey. putInt takes the value
        // first and the key second.
        val key = AdPreferences.countKey
        val count = AdPreferences.getInstance().getInt(key) + 1
        AdPreferences.getInstance().putInt(count, key)
        AdSlotManager.reportEvent(adType, placement, AdConstants.SHOW_SUCCESS)
        // Only reward video and interstitial placements reach the host; any other placement is
        // reported but raises no callback here.
        when (placement) {
            AdTypeKeys.rewardVideo -> SdkCore.callback?.onRewardVideoShow(AdTypeKeys.codeOf(placement))
            AdTypeKeys.interstitial -> SdkCore.callback?.onInterstitialShow(AdTypeKeys.codeOf(placement))
        }
        // Posted on every outcome, so a loading dialog shown by SdkCore.postShowLoading before the
        // request is dismissed whether the ad showed, failed or closed.
        SdkCore.postDismissLoading()
    }

    override fun onShowFailed(errorCode: Int?, error: String, placement: String) {
        // An event with an empty placement falls back to the slot's action, so the report and the
        // callback below still have a placement to match.
        val placement = placement.ifEmpty { adAction }
        AdSlotManager.reportEvent(adType, placement, AdConstants.SHOW_FAILED, adNum = errorCode, code = error)
        when (placement) {
            AdTypeKeys.rewardVideo -> SdkCore.callback?.onRewardVideoShowFail(error, AdTypeKeys.codeOf(placement))
            AdTypeKeys.interstitial -> SdkCore.callback?.onInterstitialShowFail(error, AdTypeKeys.codeOf(placement))
        }
        SdkCore.postDismissLoading()
    }

    override fun onAdClosed(isRewarded: Boolean, placement: String) {
        AdSlotManager.reportEvent(adType, placement, AdConstants.CLOSED)
        when (placement) {
            // isRewarded picks the callback: true sends onRewardVideoFinish, false sends
            // onRewardVideoClose.
            AdTypeKeys.rewardVideo -> if (isRewarded) {
                SdkCore.callback?.onRewardVideoFinish(AdTypeKeys.codeOf(placement))
            } else {
                SdkCore.callback?.onRewardVideoClose(AdTypeKeys.codeOf(placement))
            }

            AdTypeKeys.interstitial -> SdkCore.callback?.onInterstitialClose(AdTypeKeys.codeOf(placement))
        }
        SdkCore.postDismissLoading()
        // Reloads the slot cached for this ad type with this listener. If no slot is cached yet,
        // nothing is reloaded.
        AdSlotManager.activeAds[adType]?.load(this, false)
    }
}
