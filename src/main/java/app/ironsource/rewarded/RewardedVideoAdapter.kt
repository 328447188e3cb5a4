package app.ironsource.rewarded

import android.app.Activity
import android.os.Handler
import android.os.Looper
import ads.AdBinder
import ads.AdEventListener
import ads.AdState
import ads.BaseAdapter
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
import core.ActivityHolder
import strings.StringDecoder
import app.tracking.HandlerHolder
import app.tracking.Logger

class RewardedVideoAdapter : BaseAdapter(), LevelPlayRewardedVideoListener {

    @JvmField
    var rewarded = false

    init {
        IronSource.setLevelPlayRewardedVideoListener(this)
    }

    override fun load(placementId: String?, listener: AdEventListener?) {
        this.placementId = placementId
        adListener = listener

        if (isReady()) {
            Logger.log(Logger.TAG, StringDecoder.decode("", ""))
            return
        }
        if (state == AdState.LOADING) {
            Logger.log(Logger.TAG, StringDecoder.decode("", ""))
            return
        }

        clearPending()
        setState(AdState.LOADING)
        loadStartTime = System.currentTimeMillis()

        val activity: Activity? = ActivityHolder.currentActivity.get()
        if (activity != null) {
            HandlerHolder.post(Runnable { requestLoad() })
            listener?.onLoadStarted()
        } else {
            stopTimer()
            listener?.let {
                AdEventListener.AdHandleUtil.sendFailure(it, 999999, StringDecoder.decode("", ""), 4)
            }
        }
    }

    private fun requestLoad() {
        IronSource.loadRewardedVideo()
    }

    override fun show(placementName: String) {
        if (isReady()) {
            IronSource.showRewardedVideo()
        } else {
            listener()?.let { AdEventListener.AdHandleUtil.sendFailureInfo(it, 999999, StringDecoder.decode("", ""), null, 4) }
        }
    }

    override fun reload() {
        load(placementId, adListener)
    }

    override fun isReady(): Boolean {
        val ready = IronSource.isRewardedVideoAvailable()
        if (ready) setState(AdState.READY)
        return ready
    }

    override fun onAdAvailable(adInfo: AdInfo?) {
        stopTimer()
        setState(AdState.READY)
        adListener?.onLoaded(this, AdBinder.of(System.currentTimeMillis() - loadStartTime))
    }

    override fun onAdClicked(placement: Placement?, adInfo: AdInfo?) {
        adListener?.onClicked(StringDecoder.decode("", ""))
    }

    override fun onAdClosed(adInfo: AdInfo?) {
        stopTimer()
        if (rewarded) {
            adListener?.onClosed(true, StringDecoder.decode("", ""))
        } else {
            // Give a late reward callback time to arrive before reporting the close
            Handler(Looper.getMainLooper()).postDelayed({ reportClosed(this) }, 300)
        }
    }

    override fun onAdOpened(adInfo: AdInfo?) {
        rewarded = false
        stopTimer()
        adListener?.onOpened(StringDecoder.decode("", ""))
        loadStartTime = System.currentTimeMillis()
    }

    override fun onAdShowFailed(ironSourceError: IronSourceError?, adInfo: AdInfo?) {
        stopTimer()
        setState(AdState.FAILED)
        listener()?.let { AdEventListener.AdHandleUtil.sendFailureInfo(it, ironSourceError?.errorCode, ironSourceError?.errorMessage, null, 4) }
    }

    override fun onAdUnavailable() {
        stopTimer()
        setState(AdState.FAILED)
        adListener?.onLoadFailed(999999, StringDecoder.decode("", ""), AdBinder.of(System.currentTimeMillis() - loadStartTime))
    }

    override fun onAdRewarded(placement: Placement?, adInfo: AdInfo?) {
        Logger.log(Logger.TAG, StringDecoder.decode("", ""))
        rewarded = true
        adListener?.onRewarded(StringDecoder.decode("", ""))
    }

    companion object {
        @JvmStatic
        private fun reportClosed(adapter: RewardedVideoAdapter) {
            adapter.listener()?.onClosed(adapter.rewarded, StringDecoder.decode("", ""))
        }
    }
}
