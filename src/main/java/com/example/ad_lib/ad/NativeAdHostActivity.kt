/*
 * Shows a native ad full screen. The caller stores a loader and placement in Launcher and starts
 * the activity, which binds the loaded ad's headline, media, body, call to action and icon into a
 * NativeAdView. Launcher is a process-wide object, so only one ad can be pending at a time, and a
 * second launch overwrites the first. However the screen closes, onDestroy destroys the ad and
 * reports a close with false to the loader's listener.
 */
package com.example.ad_lib.ad

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import ads.NativeAdLoader
import com.example.ad_lib.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * 全屏展示 Native 广告；关闭时回调未获奖励的关闭。
 */
class NativeAdHostActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_native_ad_host)

        val adView = findViewById<NativeAdView>(R.id.u)
        val mediaView = findViewById<MediaView>(R.id.h)
        val iconView = findViewById<ImageView>(R.id.b)
        val headlineView = findViewById<TextView>(R.id.g)
        val bodyView = findViewById<TextView>(R.id.c)
        val ctaView = findViewById<Button>(R.id.d)
        findViewById<ImageView>(R.id.close).setOnClickListener { finish() }

        // The asset views are registered before nativeAd is assigned at the end, so clicks and
        // impressions are tracked on these views.
        adView.mediaView = mediaView
        adView.iconView = iconView
        adView.headlineView = headlineView
        adView.bodyView = bodyView
        adView.setCallToActionView(ctaView)

        // When nothing is loaded the activity finishes at once, and onDestroy still runs and
        // reports the close.
        val ad = Launcher.loader?.nativeAd
        if (ad == null) {
            finish()
            return
        }
        headlineView.text = ad.headline
        mediaView.setMediaContent(ad.mediaContent)
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        // INVISIBLE keeps the layout space so the other views don't shift, while the missing icon
        // uses GONE instead.
        bodyView.visibility = if (ad.body == null) View.INVISIBLE else View.VISIBLE
        bodyView.text = ad.body
        ctaView.visibility = if (ad.callToAction == null) View.INVISIBLE else View.VISIBLE
        ctaView.text = ad.callToAction
        if (ad.icon == null) {
            iconView.visibility = View.GONE
        } else {
            iconView.setImageDrawable(ad.icon?.drawable)
            iconView.visibility = View.VISIBLE
        }
        adView.nativeAd = ad
    }

    override fun onDestroy() {
        // Launcher is cleared before calling out, so a listener that launches a new ad doesn't
        // have its new loader wiped here.
        val loader = Launcher.loader
        Launcher.loader = null
        loader?.destroyAd()
        loader?.listener?.onAdClosed(false, Launcher.placement)
        super.onDestroy()
    }

    object Launcher {
        var loader: NativeAdLoader? = null
        var placement = ""

        fun launch(activity: Activity, loader: NativeAdLoader, placement: String) {
            this.loader = loader
            this.placement = placement
            activity.startActivity(Intent(activity, NativeAdHostActivity::class.java))
        }
    }
}
