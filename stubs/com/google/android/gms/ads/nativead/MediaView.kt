// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): not available here; written from the callers.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.gms.ads.MediaContent

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var mediaContent: MediaContent? = null
    private var scaleType: ImageView.ScaleType? = null

    /**
     * Only stores the content; the SDK's MediaView also displays it.
     */
    fun setMediaContent(content: MediaContent?) {
        mediaContent = content
    }

    fun setImageScaleType(type: ImageView.ScaleType?) {
        scaleType = type
    }
}
