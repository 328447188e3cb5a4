// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): not available here; written from the callers.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var mediaView: MediaView? = null
    var iconView: View? = null
    var headlineView: View? = null
    var bodyView: View? = null
    /**
     * Only stored here; the SDK's setNativeAd also binds the ad to the views.
     */
    var nativeAd: NativeAd? = null
    private var callToActionView: View? = null

    fun setCallToActionView(view: View?) {
        callToActionView = view
    }
}
