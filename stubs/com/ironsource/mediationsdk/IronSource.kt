// Stand-in for the ironSource mediation SDK (com.ironsource.mediationsdk): not available here; written from the callers.
package com.ironsource.mediationsdk

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InitializationListener
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener

/** Initialisation completes; a rewarded video is never available. */
object IronSource {
    private var rewardedListener: LevelPlayRewardedVideoListener? = null

    /** Whether the host's activity is paused, as last told. */
    @JvmStatic
    var paused = false
        private set

    @JvmStatic
    fun init(activity: Activity, appKey: String, listener: InitializationListener) {
        Handler(Looper.getMainLooper()).post { listener.onInitializationComplete() }
    }

    @JvmStatic
    fun setLevelPlayRewardedVideoListener(listener: LevelPlayRewardedVideoListener?) {
        rewardedListener = listener
    }

    @JvmStatic
    fun loadRewardedVideo() {
        val listener = rewardedListener
        // Reports no ad instead of loading one as the SDK does.
        Handler(Looper.getMainLooper()).post { listener?.onAdUnavailable() }
    }

    @JvmStatic
    fun isRewardedVideoAvailable() = false

    @JvmStatic
    fun showRewardedVideo() {
        // Fails at once with null ad info, unlike the SDK, which would show a loaded ad.
        rewardedListener?.onAdShowFailed(IronSourceError(IronSourceError.ERROR_NO_ADS, IronSourceError.NO_ADS), null)
    }

    @JvmStatic
    fun onPause(activity: Activity) {
        paused = true
    }

    @JvmStatic
    fun onResume(activity: Activity) {
        paused = false
    }
}
