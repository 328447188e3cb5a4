// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): not available here; written from the callers.
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.VideoOptions

class NativeAdOptions private constructor(val videoOptions: VideoOptions?, val adChoicesPlacement: Int) {
    class Builder {
        private var videoOptions: VideoOptions? = null
        private var adChoicesPlacement = 1
        fun setVideoOptions(options: VideoOptions) = apply { videoOptions = options }
        fun setAdChoicesPlacement(placement: Int) = apply { adChoicesPlacement = placement }
        fun build() = NativeAdOptions(videoOptions, adChoicesPlacement)
    }
}
