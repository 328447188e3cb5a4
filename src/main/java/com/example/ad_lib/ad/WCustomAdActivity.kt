/*
 * Shows a full-screen video ad, then an end card, for an ad that is handed in through static
 * state. Launcher.start stores the ad id, the session and the config in the companion object and
 * then launches this activity. onCreate reads that state, fills the views, starts ExoPlayer and a
 * SkipCountdown, and reports the ad as shown. The first tap on the close button stops playback and
 * shows the end card, and a second tap finishes the activity. Clicks on the ad load the deep link
 * in the web view and are reported to the session. onDestroy releases the player and tells the
 * session the ad was closed.
 */
package com.example.ad_lib.ad

import app.ads.AdConfigManager
import app.ads.CustomAdRequest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ad.card.CustomAdWebViewClient
import ad.card.PlayerEventListener
import ad.card.SkipCountdown
import com.bumptech.glide.Glide
import com.example.ad_lib.R
import com.example.ad_lib.sdk.bean.CustomAdConfig
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerView
import strings.StringDecoder
import app.network.NetworkMonitor
import app.tracking.MessageLogger
import app.tracking.ThinkingTracker

class WCustomAdActivity : Activity() {
    private var player: ExoPlayer? = null
    private var playerView: StyledPlayerView? = null
    private var controlView: PlayerControlView? = null

    /**
     * These are public and lateinit. They are assigned only in onCreate, so reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var countdownView: TextView
    lateinit var closeButton: ImageView
    private lateinit var muteButton: ImageView
    private lateinit var clickLayout: ConstraintLayout
    private lateinit var endCardLayout: LinearLayout
    private lateinit var webView: WebView
    /**
     * Set when onCreate passes the config check. Code outside can read it, but only this class can
     * write it.
     */
    var startTime: Long = 0
        private set
    /**
     * Becomes true in showEndCard. The close button uses it to choose between showing the end card
     * and finishing.
     */
    private var finished = false
    private var muted = false
    private var timer: SkipCountdown? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored after the process died: the ad it showed is gone
        if (!hasConfig) {
            finish()
            return
        }
        startTime = System.currentTimeMillis()

        // Android requires requestWindowFeature before setContentView; calling it later throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val decorView = window.decorView
        // Hides the status and navigation bars. With IMMERSIVE_STICKY, a swipe shows the bars only
        // for a moment before they hide again.
        val uiOptions = ((View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                )
        decorView.systemUiVisibility = uiOptions

        setContentView(R.layout.activity_custom_ad)

        countdownView = findViewById<TextView>(R.id.countdown)
        closeButton = findViewById<ImageView>(R.id.close)
        muteButton = findViewById<ImageView>(R.id.mute)
        clickLayout = findViewById<ConstraintLayout>(R.id.click_area)
        endCardLayout = findViewById<LinearLayout>(R.id.end_card_layout)

        webView = findViewById(R.id.wv)

        val appIcon = findViewById<ImageView>(R.id.icon)
        val icon = findViewById<ImageView>(R.id.app_icon)
        // If the URL contains the decoded marker, Glide loads it directly. Otherwise the value is
        // treated as a resource name and looked up with getIdentifier in this package, which
        // returns 0 when no such resource exists.
        if (Launcher.config.appIconUrl.contains(StringDecoder.decode("", ""))) {

            Glide.with(baseContext)
                .load(Launcher.config.appIconUrl)
                .into(appIcon)
            Glide.with(baseContext)
                .load(Launcher.config.appIconUrl)
                .into(icon)
        } else {
            val res = resources
            val imgRes = res.getIdentifier(
                Launcher.config.appIconUrl,
                StringDecoder.decode("", ""),
                packageName
            )
            Glide.with(baseContext)
                .load(imgRes)
                .into(appIcon)
            Glide.with(baseContext)
                .load(imgRes)
                .into(icon)
        }

        val appName = findViewById<TextView>(R.id.app_title)
        appName.setText(Launcher.config.appName)

        val description = findViewById<TextView>(R.id.app_desc)
        description.setText(Launcher.config.adDescription)

        val title = findViewById<TextView>(R.id.ad_title)
        title.setText(Launcher.config.appName)

        val rating = findViewById<RatingBar>(R.id.rating)
        // RatingBar takes a Float, so the config rating is converted.
        rating.setRating(Launcher.config.rating.toFloat())

        val headline = findViewById<TextView>(R.id.headline)
        headline.setText(Launcher.config.adTitle)

        val body = findViewById<TextView>(R.id.body)
        body.setText(Launcher.config.adDescription)

        val banner = findViewById<ImageView>(R.id.banner)

        // Uses the same rule as the icon: a value with the marker is loaded as a URL, and any
        // other value as a resource name.
        if (Launcher.config.bannerUrl.contains(StringDecoder.decode("", ""))) {
            Glide.with(baseContext)
                .load(Launcher.config.bannerUrl)
                .into(banner)
        } else {
            val res = resources
            val imgRes = res.getIdentifier(
                Launcher.config.bannerUrl,
                StringDecoder.decode("", ""),
                packageName
            )
            Glide.with(baseContext)
                .load(imgRes)
                .into(banner)
        }

        // Flips the flag first, so updateMuteIcon sets the volume and the icon from the new state.
        muteButton.setOnClickListener(View.OnClickListener { v -> muted = !muted; updateMuteIcon() })

        // During the video the first tap shows the end card. Once finished is true, the next tap
        // closes the activity.
        closeButton.setOnClickListener(View.OnClickListener { v -> if (finished) this@WCustomAdActivity.finish() else showEndCard() })

        val privacy = findViewById<ImageView>(R.id.privacy)
        privacy.setOnClickListener(View.OnClickListener { v ->
            val adPrivacy = AdConfigManager.adPrivacy
            // TextUtils.isEmpty is true for both null and "", so a missing privacy link makes the
            // tap do nothing.
            if (!TextUtils.isEmpty(adPrivacy)) {
                val intent = Intent(StringDecoder.decode("", ""))
                intent.setData(Uri.parse(adPrivacy))
                startActivity(intent)
            }
        })
        // The click area and the button both lead to openDeepLink, so both are checked for network
        // and both are reported.
        clickLayout.setOnClickListener(View.OnClickListener { v -> openDeepLink() })
        val clickButton = findViewById<Button>(R.id.button)
        clickButton.setOnClickListener(View.OnClickListener { v -> openDeepLink() })


        // The deep link is loaded into this web view, and CustomAdWebViewClient receives this
        // activity as its argument.
        webView.getSettings().setJavaScriptEnabled(true)
        webView.getSettings().setDomStorageEnabled(true)
        webView.getSettings().setUseWideViewPort(true)
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT)
        webView.getSettings().setAllowFileAccess(true)
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true)
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDefaultTextEncodingName(StringDecoder.decode("", ""))
        webView.setWebViewClient(CustomAdWebViewClient(this))

        player = ExoPlayer.Builder(this).build()
        playerView = findViewById(R.id.player_view)
        // The player view draws no controls of its own; the separate controlView is bound to the
        // same player below.
        playerView?.useController = false
        controlView = findViewById(R.id.control_view)
        player?.addListener(PlayerEventListener(this))
        controlView?.player = player
        playerView?.player = player

        val mediaItem = MediaItem.fromUri(Launcher.config.videoUrl)
        player?.setMediaItem(mediaItem)
        player?.prepare()
        player?.play()

        updateMuteIcon()

        countdownView.setVisibility(View.VISIBLE)
        // For example, an adId equal to the decoded id gives 15000 + 1000 = 16000 ms for
        // SkipCountdown. Any other id gives 5000 + 1000 = 6000 ms.
        val duration = (
                if ((adId == StringDecoder.decode("", ""))) 15000
                else 5000
                )
        timer = SkipCountdown(this, duration + 1000L)
        timer?.start()

        // Reports the ad as shown only after the video has started and the countdown is running.
        if (adSession != null) {
            adSession?.listener?.onAdShown(adId)
        }

        ThinkingTracker.trackKeyValueEvent(Launcher.config.packName, Launcher.config.videoUrl)
    }

    /**
     * Maps muted to volume 0 and unmuted to volume 1. After releasePlayer the player is null, so
     * only the icon changes.
     */
    fun updateMuteIcon() {
        if (muted) {
            player?.volume = 0f
            muteButton.setImageResource(R.drawable.ic_volume_off)
        } else {
            player?.volume = 1f
            muteButton.setImageResource(R.drawable.ic_volume_on)
        }
    }

    /**
     * Loads the ad's deep link in the web view and reports the click.
     * Without a network connection only a message is shown.
     */
    fun openDeepLink() {
        // Returns before tracking, loading or the click callback, so an offline tap reports no
        // click.
        if (!NetworkMonitor.isConnected()) {
            MessageLogger.show(StringDecoder.decode("", ""))
            return
        }
        ThinkingTracker.trackPairEvent(Launcher.config.packName, Launcher.config.videoUrl)

        // The URL is loaded in the embedded web view rather than handed to another app.
        webView.loadUrl(Launcher.config.deepLink)
        if (adSession != null) {
            adSession?.listener?.onAdClicked(adId)
        }
    }

    /**
     * Opens [url] with the app of [targetPackage]; a missing app is only logged.
     */
    fun openInPackage(url: String, targetPackage: String?) {
        // An empty url does nothing. A null targetPackage leaves the intent free to resolve to any
        // app.
        if (url.length > 0) {
            val intent = Intent(StringDecoder.decode("", ""))
            intent.setData(Uri.parse(url))
            intent.setPackage(targetPackage)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    fun showEndCard() {
        // Set before anything else, so the next tap on the close button finishes the activity.
        finished = true
        // Also cancels the countdown, so it cannot run on after the end card is shown.
        releasePlayer()
        if (adSession != null) {
            adSession?.listener?.onVideoCompleted(adId)
        }

        muteButton.setVisibility(View.GONE)
        clickLayout.setVisibility(View.GONE)
        endCardLayout.setVisibility(View.VISIBLE)
    }

    /**
     * Called from both showEndCard and onDestroy. On the second call timer and player are already
     * null, so only the views are cleared again.
     */
    fun releasePlayer() {
        timer?.cancel()
        timer = null

        if (player != null) {
            player?.release()
            player = null
        }

        playerView?.player = null
        playerView?.visibility = View.GONE

        controlView?.player = null
        controlView?.visibility = View.GONE
    }

    override fun onDestroy() {
        releasePlayer()

        if (adSession != null) {
            // Clears the session's selected ad before reporting the close with true and the
            // current adId.
            adSession?.selectedAd = null
        }

        if (adSession != null) {
            adSession?.eventListener?.onAdClosed(true, adId)
        }

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // After the player has been released, player is null and the pause does nothing. onResume
        // likewise restarts nothing once the end card is showing.
        playerView?.onPause()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        playerView?.onResume()
        player?.play()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key, so the close button is the only way out.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * start must run before the activity is launched, because the config getter reads the lateinit
     * adConfig and throws if it was never set.
     */
    abstract class Launcher {
        companion object {
            val config: CustomAdConfig
                get() {
                    return adConfig
                }

            fun start(
                activity: Activity,
                adId: String,
                adSession: CustomAdRequest?,
                config: CustomAdConfig
            ) {
                // The statics are written before startActivity, so onCreate sees them. Another
                // call to start replaces them for any instance that is already showing.
                setAdId(adId)
                WCustomAdActivity.adSession = adSession
                adConfig = config
                activity.startActivity(Intent(activity, WCustomAdActivity::class.java))
            }
        }
    }

    companion object {
        var adSession: CustomAdRequest? = null
        lateinit var adConfig: CustomAdConfig
        /**
         * Checks the lateinit with isInitialized. onCreate uses it to bail out when the process
         * was recreated and the static state is empty.
         */
        val hasConfig: Boolean
            get() = ::adConfig.isInitialized

        /**
         * Starts from a decoded default. The setter is private, so only setAdId can change it.
         */
        var adId: String = StringDecoder.decode("", "")
            private set

        fun setAdId(adId: String) {
            WCustomAdActivity.adId = adId
        }
    }
}
