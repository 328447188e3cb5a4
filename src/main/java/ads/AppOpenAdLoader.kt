/*
 * Loads and shows Google Mobile Ads app-open ads through the AdBinder contract and reports
 * paid-event revenue to analytics and Adjust. loadAd records the start time, key and listener,
 * then requests the ad. The load callback stores the ad, attaches the revenue listener and stamps
 * loadTime, which isAdAvailable checks against a freshness window. showAd installs full-screen
 * callbacks that clear the stored ad on dismissal or show failure, so each loaded ad is shown once
 * and a new load is needed afterwards.
 */
package ads

import android.text.TextUtils
import ad.card.SdkCore
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import strings.StringDecoder
import event.AdBinder
import event.AdEventListener
import app.tracking.ThinkingTracker
import app.tracking.AdConstants
import java.util.Date

class AppOpenAdLoader : AdBinder() {
    private var ad: AppOpenAd? = null
    private var loadTime: Long = 0

    override fun release() {}

    override fun loadAd(adUnitId: String?, adListener: AdEventListener?) {
        // A null or empty unit id fails at once through the shared failure helper and a tracking
        // event, and no request is sent.
        if (TextUtils.isEmpty(adUnitId)) {
            AdEventListener.AdHandleUtil.loadFailed(
                adListener,
                null,
                null,
                7
            )
            ThinkingTracker.trackEventByTypeDefaults(
                AdConstants.LOAD_FAILED,
                code = 999999,
                appId = StringDecoder.decode("", "")
            )
            return
        }
        // The start time feeds the duration passed to onAdLoaded and onLoadFailed; a load
        // finishing 1,200 ms later passes durationOf(1200).
        setStartTime(System.currentTimeMillis())

        setKey(adUnitId)
        setListener(adListener)

        val request = AdRequest.Builder().build()
        val application = SdkCore.application
        // The non-null assertion holds because the empty check above has already returned for
        // null.
        AppOpenAd.load(application, adUnitId!!, request, object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(appOpenAd: AppOpenAd) {
                ad = appOpenAd
                ad?.setOnPaidEventListener {
                    reportPaidEvent(ad, it)
                }
                // Stamped on load, not on request, so the window counts from when the ad became
                // usable.
                loadTime = Date().time
                adListener?.onAdLoaded(this@AppOpenAdLoader, AdBinder.durationOf(System.currentTimeMillis() - getStartTime()))
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                adListener?.onLoadFailed(
                    loadAdError.code,
                    loadAdError.message,
                    AdBinder.durationOf(System.currentTimeMillis() - getStartTime())
                )
            }
        })

        // Sent after the request is queued; the load callbacks arrive asynchronously and may come
        // after this.
        adListener?.onLoadRequested(adUnitId)
    }

    // A loaded ad counts as usable for four hours.
    override fun isAdAvailable(): Boolean {
        val time = (Date().time - loadTime)
        // 3600 * 4 * 1000 is 14,400,000 ms, and both a stored ad and a younger age are required.
        return ad != null && time < 3600 * 4 * 1000
    }

    override fun showAd(adUnitId: String) {
        val activity = SdkCore.currentActivityRef.get()
        // Without a current activity or a fresh ad, the call returns without any listener
        // callback.
        if (activity == null || !isAdAvailable()) return
        // The callbacks report the string passed to showAd, not the unit id used for loading.
        ad?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                listener?.onAdClicked(adUnitId)
            }

            override fun onAdDismissedFullScreenContent() {
                // Dropping the ad makes isAdAvailable false, so the next show needs a fresh load.
                ad = null
                listener?.onAdClosed(true, adUnitId)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                ad = null
                listener?.onShowFailed(adError.code, adError.message, adUnitId)
            }

            override fun onAdImpression() {
                listener?.onAdShown(adUnitId)
            }

        }
        ad?.show(activity)
    }

    companion object{

        /**
         * The ad may be null, in which case the Adjust network name falls back to a fixed string.
         */
        fun reportPaidEvent(ad: AppOpenAd?, value: AdValue){
            val micros = value.valueMicros
            val currencyCode = value.currencyCode
            ThinkingTracker.trackValueEvent(
                micros / 1000000.0 * 1000,
                4,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            AdsProvider.logAdRevenue(value)
            val loadedAdapterResponseInfo = ad?.responseInfo?.loadedAdapterResponseInfo
            val adjustAdRevenue = AdjustAdRevenue(StringDecoder.decode("", ""))
            // Adjust gets plain currency units: 2,500 micros becomes 0.0025 in the reported
            // currency code.
            adjustAdRevenue.setRevenue(micros / 1000000.0, currencyCode)
            adjustAdRevenue.setAdRevenueNetwork(
                loadedAdapterResponseInfo?.adSourceName ?: StringDecoder.decode("", "")
            )
            Adjust.trackAdRevenue(adjustAdRevenue)
        }
    }

}
