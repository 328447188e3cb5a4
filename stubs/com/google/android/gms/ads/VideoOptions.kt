// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): not available here; written from the callers.
package com.google.android.gms.ads

class VideoOptions private constructor(val startMuted: Boolean) {
    class Builder {
        private var startMuted = true
        fun setStartMuted(muted: Boolean) = apply { startMuted = muted }
        fun build() = VideoOptions(startMuted)
    }
}
