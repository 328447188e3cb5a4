// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): not available here; written from the callers.
package com.google.android.gms.ads

class VideoController {
    var videoLifecycleCallbacks: VideoLifecycleCallbacks? = null

    abstract class VideoLifecycleCallbacks {
        open fun onVideoEnd() {}
    }
}

class MediaContent(val videoController: VideoController?) {
    /**
     * Always false here, unlike the SDK's real check.
     */
    fun hasVideoContent() = false
}
