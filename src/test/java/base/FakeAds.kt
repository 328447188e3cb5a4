/*
 * Test doubles for the ad engine. FakeBinder counts its loads and records the placements it is
 * shown at. FakeInstance is a source whose readiness the test sets, and it hands the same binder
 * to every format except banner.
 */
package base

import android.app.Activity
import event.AdBinder
import event.AdEventListener

/** Test ad unit: loads synchronously with [result] ("loaded", "failed") or stays pending (null). */
class FakeBinder(var result: String? = "loaded") : AdBinder() {
    var loads = 0
    val shows = mutableListOf<String>()
    private var available = false

    override fun loadAd(key: String?, listener: AdEventListener?) {
        // Counted before the result is checked, so a pending load with a null result still counts.
        loads++
        setKey(key)
        setListener(listener)
        // Any other result, null included, calls no listener and leaves the load pending.
        when (result) {
            "loaded" -> { available = true; listener?.onAdLoaded(this, 0f) }
            "failed" -> listener?.onLoadFailed(3, "no fill", 0f)
        }
    }

    override fun showAd(placement: String) {
        shows += placement
        // A show uses the ad up, so isAdAvailable is false until the next successful load.
        available = false
    }

    override fun isAdAvailable() = available
}

/** Test ad source handing out [binder] for every format. */
class FakeInstance(private val binder: AdBinder, var ready: Boolean = true) : AdInstance() {
    override fun isInitialized() = ready
    override fun loadAd(activity: Activity, placement: String) {}
    override fun createAppOpenAd(): AdBinder? = binder
    override fun createInterstitialAd(): AdBinder? = binder
    override fun createRewardedAd(): AdBinder? = binder
    override fun createNativeAd(): AdBinder? = binder
    /**
     * Banner is the only format this source cannot create.
     */
    override fun createBannerAd(): AdBinder? = null
    override fun destroy() {}
}
