package ad.card

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.example.ad_lib.R
import com.example.ad_lib.sdk.bean.CustomAdConfig
import com.example.ad_lib.sdk.bean.WCardAdSize
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import ads.NativeAdLoader
import app.ads.AdConfigManager
import app.config.AdConfigCache
import app.network.NetworkMonitor
import app.tracking.AdPreferences
import app.tracking.HandlerHolder
import app.tracking.Logger
import app.tracking.MessageLogger
import app.tracking.ScreenUtil
import app.tracking.ThinkingTracker
import strings.StringDecoder
import event.AdEventListener
import util.StringUtil
import java.lang.ref.SoftReference
import java.util.Random

/**
 * Central controller for floating ad cards and banner/WebView ads.
 *
 * Responsibilities:
 *  - Selects an ad configuration based on weighted random and/or promotion weights.
 *  - Constructs FrameLayout.LayoutParams according to card size and screen metrics.
 *  - Inflates either a Native Ad view or a simple Banner+WebView card.
 *  - Manages card lifecycle: show, schedule timer, dismiss via timer or user.
 *  - Dispatches tracking events and manages Preferences.
 */
object AdCardController {
    // ---------------------------------- State ----------------------------------
    private var visible = false                              // Is card currently displayed?
    private var rotation = 0f                                // Card rotation in degrees
    private var marginLeft = 0                               // FrameLayout.LayoutParams.leftMargin
    private var marginTop = 0                                // FrameLayout.LayoutParams.topMargin
    private var marginRight = 0                              // FrameLayout.LayoutParams.rightMargin
    private var marginBottom = 0                             // FrameLayout.LayoutParams.bottomMargin
    var config: CustomAdConfig? = null                       // Selected ad config
    var adData: NativeAdLoader? = null                       // Native ad data holder
    private var timer: CountdownTimer? = null                // Dismiss countdown timer
    private var cardViewRef = SoftReference<View>(null)      // Soft ref to current card view
    private var containerRef = SoftReference<ViewGroup>(null)// Soft ref to card parent container
    private var adType = StringDecoder.decode("", "") // Tracking identifier for this card
    private var cardSize = WCardAdSize.SIZE640X360           // Desired card aspect ratio/size

    // ---------------------------------- Configuration setters ----------------------------------
    fun setRotation(rot: Float) { rotation = rot }
    fun setMarginLeft(left: Int) { marginLeft = left }
    fun setMarginTop(top: Int) { marginTop = top }
    fun setMarginRight(right: Int) { marginRight = right }
    fun setMarginBottom(bottom: Int) { marginBottom = bottom }
    fun setCardSize(size: WCardAdSize) { cardSize = size }

    /**
     * Choose one of the available ad configs by weighted random.
     * If promotion weights exist, only matching configs are used, with those weights;
     * otherwise, or when none matches, the config weights are used.
     */
    fun pickWeightedConfig() {
        val allConfigs = AdConfigManager.adConfigs
        val userWeights = AdConfigCache.getPromotionWeights()
        val candidates = mutableListOf<CustomAdConfig>()
        if (allConfigs.isNullOrEmpty()) return

        var totalWeight = 0.0
        // Build candidate list with [minRam, maxRam) ranges
        for (config in allConfigs) {
            if (userWeights.isNullOrEmpty()) {
                config.minRam = totalWeight
                totalWeight += config.weight
                config.maxRam = totalWeight
                candidates.add(config)
            } else {
                for (weight in userWeights) {
                    if (weight.packName == config.packName) {
                        config.weight = weight.weight
                        config.minRam = totalWeight
                        totalWeight += config.weight
                        config.maxRam = totalWeight
                        candidates.add(config)
                    }
                }
            }
        }

        if (candidates.isEmpty()) {
            for (config in allConfigs) {
                config.minRam = totalWeight
                totalWeight += config.weight
                config.maxRam = totalWeight
                candidates.add(config)
            }
        }
        val cumulative = candidates.sumOf { it.weight }
        val random = Random().nextDouble() * cumulative

        // Select first config whose range covers the random value
        for (config in candidates) {
            if (random >= config.minRam && random < config.maxRam) {
                this.config = config
                Logger.info(StringDecoder.decode("", "") + this.config)
                break
            }
        }
    }

    // ---------------------------------- Show Card ----------------------------------

    /**
     * Lay out and show the ad card in the given container.
     *
     * @param activity  The Activity used to measure the screen width.
     * @param view      The card view to add.
     * @param flContent The parent ViewGroup to add the card into.
     */
    fun showCard(
        activity: Activity,
        view: View,
        flContent: ViewGroup
    ) {
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Set margins in pixels
        layoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom)

        // Compute height based on desired aspect ratio, full-width scaled
        val width = ScreenUtil.getScreenWidth(activity)
        layoutParams.height = cardSize.height * width / cardSize.width
        layoutParams.gravity = Gravity.BOTTOM

        view.layoutParams = layoutParams
        view.rotation = rotation

        if (view.parent == null) {
            flContent.addView(view)
        } else {
            Logger.info(StringDecoder.decode("", ""))
        }

        // Track show event and invoke callback
        ThinkingTracker.trackIntCode(AdTypeKeys.codeOf(adType))
        SdkCore.callback?.onCardAdShow()

        // Increment total show count in preferences
        AdPreferences.getInstance().apply {
            val countKey = AdPreferences.showCountKey
            var total = getCount(countKey)
            total += 1
            saveCount(total, countKey)
            Logger.info(StringDecoder.decode("", "") + total)
        }

        // Start dismiss timer
        scheduleTimer()
    }

    // ---------------------------------- Native Ad Card ----------------------------------

    /**
     * Inflate the native ad layout (R.layout.c) and populate views.
     * Also registers a video lifecycle callback if the media has video content.
     *
     * @param activity The current Activity (used to find root container).
     * @param adData The NativeAdLoader containing data to display.
     */
    fun showNativeAd(activity: Activity, adData: NativeAdLoader) {
        visible = true
        adType = StringDecoder.decode("", "")
        AdCardController.adData = adData

        val inflater = LayoutInflater.from(activity)
        val containerView = inflater.inflate(R.layout.c, null)
        cardViewRef = SoftReference(containerView)

        // NativeAdView components
        val adView = containerView.findViewById<NativeAdView>(R.id.u)
        val mediaView = containerView.findViewById<MediaView>(R.id.h)
        val iconView = containerView.findViewById<ImageView>(R.id.b)
        val headlineView = containerView.findViewById<TextView>(R.id.g)
        val bodyView = containerView.findViewById<TextView>(R.id.c)
        val ctaView = containerView.findViewById<Button>(R.id.d)

        // Bind view IDs to NativeAdView mapping
        adView.mediaView = mediaView
        adView.iconView = iconView
        adView.headlineView = headlineView
        adView.bodyView = bodyView
        adView.setCallToActionView(ctaView)

        adData.nativeAd?.let { ad ->
            // Text assets
            headlineView.setText(ad.headline)
            mediaView.setMediaContent(ad.mediaContent)
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)

            if (ad.body == null) {
                bodyView.visibility = View.INVISIBLE
            } else {
                bodyView.visibility = View.VISIBLE
                bodyView.text = ad.body
            }

            if (ad.callToAction == null) {
                ctaView.visibility = View.INVISIBLE
            } else {
                ctaView.visibility = View.VISIBLE
                ctaView.text = ad.callToAction
            }

            if (ad.icon == null) {
                iconView.setVisibility(View.GONE)
            } else {
                iconView.setImageDrawable(ad.icon?.drawable)
                iconView.visibility = View.VISIBLE
            }

            adView.nativeAd = ad

            // Handle video if present
            val mediaContent = ad.mediaContent
            val vc = mediaContent?.videoController
            if (vc != null && mediaContent != null && mediaContent.hasVideoContent()) {
                vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                    override fun onVideoEnd() {
                        super.onVideoEnd()
                    }
                }
            }
        }

        addToContent(containerView, activity)

    }

    // ---------------------------------- User Interactions ----------------------------------

    /**
     * Open the configured privacy link, if any.
     */
    fun openPrivacyLink(view: View) {
        val deepLink = AdConfigManager.adPrivacy
        deepLink?.let { openUrl(it, "") }
    }

    /**
     * Attach the card to the root container once it has been laid out.
     */
    private fun addToContent(cardView: View, activity: Activity) {
        val container = activity.findViewById<ViewGroup>(android.R.id.content)
        containerRef = SoftReference(container)

        container?.post {
            showCard(activity, cardView, container)
        }
    }


    /**
     * Launch the external app or URL based on deepLink.
     * Removes the card afterwards if the remote flag is set, and then shows a pending banner.
     */
    fun openUrl(deepLink: String, packageName: String) {
        val length = deepLink.length
        if (length > 0) {
            val intent = Intent(StringDecoder.decode("", ""))
            intent.data = Uri.parse(deepLink)
            if (!packageName.isNullOrEmpty()) {
                intent.setPackage(packageName)
            }
            try {
                SdkCore.currentActivityRef.get()?.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        AdConfigCache.getCardRules()?.let { idsConfig ->
            if (idsConfig.size >= 5 && idsConfig[4].toInt() == 1) {
                removeCard()
                if (AdManager.bannerPending && AdManager.bannerShown) {
                    AdManager.showBanner(AdManager.showType)
                }

            }
        }
    }

    // ---------------------------------- Card Show (helpers) ----------------------------------

    /**
     * Show the custom banner+WebView card.
     */
    fun showBannerCard() {
        adType = StringDecoder.decode("", "")
        visible = true
        if (!NetworkMonitor.isConnected()) {
            pickWeightedConfig()
        }
        val activity = SdkCore.currentActivityRef.get()
        val cfg = config
        if (activity != null && cfg != null) {
            val inflater = LayoutInflater.from(activity)
            val containerView = inflater.inflate(R.layout.c, null)
            cardViewRef = SoftReference(containerView)


            // UI components
            val ivBanner = containerView.findViewById<ImageView>(R.id.e)
            val ivAppIcon = containerView.findViewById<ImageView>(R.id.b)
            val tvTitle = containerView.findViewById<TextView>(R.id.g)
            val tvDescription = containerView.findViewById<TextView>(R.id.c)
            val tvButtonText = containerView.findViewById<Button>(R.id.d)

            // Load images and text from config
            Glide.with(containerView).apply {
                if (StringUtil.containsText(cfg.bannerUrl, StringDecoder.decode("", "")))
                    this.load(cfg.bannerUrl).into(ivBanner)
                else
                    this.load(activity.resources.getIdentifier(cfg.bannerUrl, StringDecoder.decode("", ""), activity.packageName)).into(ivBanner)

                if (StringUtil.containsText(cfg.appIconUrl, StringDecoder.decode("", "")))
                    this.load(cfg.appIconUrl).into(ivAppIcon)
                else
                    this.load(activity.resources.getIdentifier(cfg.appIconUrl, StringDecoder.decode("", ""), activity.packageName)).into(ivAppIcon)
            }

            tvTitle.text = cfg.appName
            tvDescription.text = cfg.adDescription
            tvButtonText.text = StringDecoder.decode("", "")

            // Configure WebView for in-view loading of deepLink
            val webView = containerView.findViewById<WebView>(R.id.B)
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.useWideViewPort = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
            webView.settings.allowFileAccess = true
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            webView.settings.loadsImagesAutomatically = true
            webView.settings.defaultTextEncodingName = StringDecoder.decode("", "")
            webView.webViewClient = AdCardWebViewClient()

            // Click handlers for banner and button
            containerView.setOnClickListener { view -> onBannerClick(webView, view) }
            tvButtonText.setOnClickListener { view -> onButtonClick(webView, view) }

            val privacyView = containerView.findViewById<ImageView>(R.id.r)
            privacyView.visibility = View.VISIBLE
            privacyView.setOnClickListener { view -> openPrivacyLink(view) }

            addToContent(containerView, activity)
        }
    }

    fun onBannerClick(webView: WebView, view: View) {
        config?.let {
            if (NetworkMonitor.isConnected()) {
                webView.loadUrl(it.deepLink)
                ThinkingTracker.trackIntEvent(AdTypeKeys.codeOf(adType))
            } else {
                MessageLogger.show(StringDecoder.decode("", ""))
            }
        }
    }

    /**
     * Handle button click on card (same behavior as banner click).
     */
    fun onButtonClick(webView: WebView, view: View) {
        config?.let {
            if (NetworkMonitor.isConnected()) {
                webView.loadUrl(it.deepLink)
                ThinkingTracker.trackIntEvent(AdTypeKeys.codeOf(adType))
            } else {
                MessageLogger.show(StringDecoder.decode("", ""))
            }
        }
    }
    // ---------------------------------- Removal & Timers ----------------------------------


    /**
     * Remove card from view hierarchy and release the custom config or the native ad,
     * depending on the card type, then notify the callback.
     */
    fun removeCard() {
        timer?.cancel()

        val parent = containerRef.get()
        val view = cardViewRef.get()
        if (view != null && parent != null) {
            parent.removeView(view)
        }
        if (adType == StringDecoder.decode("", "")) {
            config = null
        } else if (adType == StringDecoder.decode("", "")) {
            adData?.destroyAd()
            adData?.clearNativeAd()
            adData?.listener?.let {
                AdEventListener.AdHandleUtil.release(it)
            }
        }
        SdkCore.callback?.onCardAdRemoved()
        visible = false
    }

    /**
     * After showing, kick off a timer for auto-dismiss.
     */
    private fun scheduleTimer() {
        val ids = AdConfigCache.getCardRules()
        if (ids != null && ids.size >= 7) {
            val id = ids[5].toInt()
            val duration = ids[6].toInt()
            if (id == 0) {
                Logger.print(Logger.TAG, StringDecoder.decode("", ""))
                return
            }
            HandlerHolder.post {
                startCountdown(duration)
            }
        } else {
            Logger.print(Logger.TAG, StringDecoder.decode("", ""))
        }
    }

    /**
     * Cancel any existing timer and start a new one for [duration] seconds.
     */
    private fun startCountdown(duration: Int) {
        timer?.cancel()
        timer = CountdownTimer(duration * 1000L).apply { start() }
    }

    /**
     * Returns true if a card configuration exists or can be generated.
     * Picks a new config if none exists.
     */
    fun hasConfig(): Boolean {
        if (config != null) return true
        pickWeightedConfig()
        return config != null
    }

    /**
     * Internal CountDownTimer that dismisses the card when finished,
     * then asks AdCache to show the next card ad.
     */
    private class CountdownTimer(millis: Long) : CountDownTimer(millis, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // No-op
        }

        override fun onFinish() {
            Logger.print(Logger.TAG, StringDecoder.decode("", ""))
            removeCard()
            AdManager.showCardAd()
        }
    }
}
