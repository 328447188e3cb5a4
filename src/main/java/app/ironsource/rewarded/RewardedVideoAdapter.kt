/*
 * Wraps the IronSource LevelPlay rewarded-video SDK behind the AdBinder interface. loadAd stores
 * the key and listener and skips the request if an ad is already available or loading. Otherwise
 * it sets state to LOADING and posts the SDK load request. The SDK then calls back into this same
 * object, which updates state and forwards events to the listener. startTime is set when a load
 * starts and again when the ad opens. The rewarded flag is cleared on open and set on reward, so
 * the close event can report whether a reward arrived.
 */
package app.ironsource.rewarded

import android.app.Activity
import android.os.Handler
import android.os.Looper
import event.AdBinder
import event.AdEventListener
import base.AdState
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
import ad.card.SdkCore
import strings.StringDecoder
import app.tracking.HandlerHolder
import app.tracking.Logger

class RewardedVideoAdapter : AdBinder(), LevelPlayRewardedVideoListener {

    /**
     * Read at close time to tell the listener whether a reward was earned during the current
     * showing.
     */
    @JvmField
    var rewarded = false

    init {
        // Registering in init means callbacks reach this instance from the moment it is
        // constructed.
        IronSource.setLevelPlayRewardedVideoListener(this)
    }

    override fun loadAd(placementId: String?, listener: AdEventListener?) {
        key = placementId
        setListener(listener)

        // isAdAvailable also sets state to LOADED, so a cached ad returns here without any
        // onAdLoaded call.
        if (isAdAvailable()) {
            Logger.log(Logger.TAG, StringDecoder.decode("", ""))
            return
        }
        if (state == AdState.LOADING) {
            Logger.log(Logger.TAG, StringDecoder.decode("", ""))
            return
        }

        // State and startTime are set before posting, so onAdAvailable measures the load duration
        // from this point.
        resetPending()
        setState(AdState.LOADING)
        startTime = System.currentTimeMillis()

        val activity: Activity? = SdkCore.currentActivityRef.get()
        if (activity != null) {
            // onLoadRequested fires at once, before the posted runnable actually asks the SDK to
            // load.
            HandlerHolder.post(Runnable { requestLoad() })
            listener?.onLoadRequested(placementId.orEmpty())
        } else {
            // Without a current activity the load fails right away, and the SDK is never asked.
            stopTimer()
            setState(AdState.FAILED)
            listener?.let {
                AdEventListener.AdHandleUtil.loadFailed(it, 999999, StringDecoder.decode("", ""), 4)
            }
        }
    }

    private fun requestLoad() {
        IronSource.loadRewardedVideo()
    }

    override fun showAd(placementName: String) {
        if (isAdAvailable()) {
            IronSource.showRewardedVideo()
        } else {
            listener?.let { AdEventListener.AdHandleUtil.sendFailureInfo(it, 999999, StringDecoder.decode("", ""), null, 4) }
        }
    }

    override fun reload() {
        loadAd(key, listener)
    }

    override fun isAdAvailable(): Boolean {
        val ready = IronSource.isRewardedVideoAvailable()
        // Side effect: a plain availability check can move state to LOADED.
        if (ready) setState(AdState.LOADED)
        return ready
    }

    override fun onAdAvailable(adInfo: AdInfo?) {
        stopTimer()
        setState(AdState.LOADED)
        // For example, startTime 1000 and now 3500 passes durationOf(2500).
        listener?.onAdLoaded(this, AdBinder.durationOf(System.currentTimeMillis() - startTime))
    }

    override fun onAdClicked(placement: Placement?, adInfo: AdInfo?) {
        listener?.onAdClicked(StringDecoder.decode("", ""))
    }

    override fun onAdClosed(adInfo: AdInfo?) {
        stopTimer()
        if (rewarded) {
            listener?.onAdClosed(true, StringDecoder.decode("", ""))
        } else {
            // Give a late reward callback time to arrive before reporting the close
            Handler(Looper.getMainLooper()).postDelayed({ reportClosed(this) }, 300)
        }
    }

    override fun onAdOpened(adInfo: AdInfo?) {
        // Clearing here stops a reward from an earlier showing leaking into this one's close
        // report.
        rewarded = false
        stopTimer()
        listener?.onAdShown(StringDecoder.decode("", ""))
        startTime = System.currentTimeMillis()
    }

    override fun onAdShowFailed(ironSourceError: IronSourceError?, adInfo: AdInfo?) {
        stopTimer()
        setState(AdState.FAILED)
        listener?.let { AdEventListener.AdHandleUtil.sendFailureInfo(it, ironSourceError?.errorCode, ironSourceError?.errorMessage, null, 4) }
    }

    override fun onAdUnavailable() {
        stopTimer()
        setState(AdState.FAILED)
        // Elapsed time counts from the last startTime, which is normally the load start.
        listener?.onLoadFailed(999999, StringDecoder.decode("", ""), AdBinder.durationOf(System.currentTimeMillis() - startTime))
    }

    override fun onAdRewarded(placement: Placement?, adInfo: AdInfo?) {
        Logger.log(Logger.TAG, StringDecoder.decode("", ""))
        rewarded = true
        listener?.onRewarded(StringDecoder.decode("", ""))
    }

    companion object {
        @JvmStatic
        private fun reportClosed(adapter: RewardedVideoAdapter) {
            // rewarded is read when this runs, so a reward arriving during the delay is reported
            // as true.
            adapter.listener?.onAdClosed(adapter.rewarded, StringDecoder.decode("", ""))
        }
    }
}
