// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): not available here; written from the callers.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/** Every load fails with no fill: no ad is served here. */
class AdLoader private constructor(private val adListener: AdListener?) {

    fun loadAd(request: AdRequest) {
        // Always posts a no-fill failure here, unlike the Google Mobile Ads SDK, which requests an
        // ad.
        Handler(Looper.getMainLooper()).post { adListener?.onAdFailedToLoad(LoadAdError(MobileAds.ERROR_CODE_NO_FILL, MobileAds.NO_FILL)) }
    }

    class Builder(context: Context, adUnitId: String) {
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = this
        fun withNativeAdOptions(options: NativeAdOptions) = this
        fun withAdListener(listener: AdListener) = apply { adListener = listener }
        fun build() = AdLoader(adListener)
    }
}
