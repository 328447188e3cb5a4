/*
 * Holds the SDK's process-wide state and does the work behind the facade. init loads and checks
 * the asset config, then posts analytics and billing setup and an idle reset of counters. initAds,
 * allowed once and only after init, stores the host's callback and a soft reference to its
 * activity, then posts ad setup. Show requests pass an 800 ms repeat check; interstitials and
 * cards also pass on/off, start, interval and cap rules from AdConfigCache before the show is
 * posted to HandlerHolder. Adjust attribution reaches the callback at start, at registration, on
 * change, or when an 8 s timer ends.
 */
package ad.card

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.billing.BillingManager
import app.config.AdConfigCache
import app.network.NetworkMonitor
import app.tracking.AdConstants
import app.tracking.AdPreferences
import app.tracking.ContextHolder
import app.tracking.HandlerHolder
import app.tracking.JsonParser
import app.tracking.Logger
import tracking.ShareHelper
import app.tracking.ThinkingTracker
import app.tracking.VibrationHelper
import strings.StringDecoder
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.adjust.sdk.OnAttributionChangedListener
import com.applovin.sdk.AppLovinSdk
import com.example.ad_lib.ad.SplashManager
import com.example.ad_lib.sdk.FoolTools
import com.example.ad_lib.sdk.StatisticsUtils
import com.example.ad_lib.sdk.WCommercialSDKCallBack
import com.example.ad_lib.sdk.bean.SDKConfig
import com.example.ad_lib.sdk.bean.WCardAdSize
import com.example.ad_lib.sdk.enums.ShareMethod
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.ironsource.mediationsdk.IronSource
import listener.AdListener
import dialog.LoadingDialog
import ui.ReviewRequester
import facebook.FacebookHolder
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.ref.SoftReference

/**
 * The SDK's state and work behind the facade [com.example.ad_lib.sdk.WCommercialSDK]: config and
 * package check, attribution, show rules, the host's callback and the current activity.
 */
object SdkCore {

    /**
     * Parsed from the asset file by loadConfig. A null value stops init and initAds before any ad
     * work is posted.
     */
    var sdkConfig: SDKConfig? = null
    /**
     * Set by init; any read before init throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application
    var debugMode = false

    /**
     * sdkStarted turns true at init and fullAdRequested at initAds, and neither is reset here.
     * adjustReady is set once startAdjust has created Adjust. pendingAttribution records an
     * attribution found before the host registered a callback, for initAds to replay.
     */
    var sdkStarted = false
    var fullAdRequested = false
    var adjustReady = false
    var pendingAttribution = false

    /**
     * Null until initAds, so every report made before that is dropped by the ?. calls.
     */
    var callback: WCommercialSDKCallBack? = null
    /**
     * Built by loadConfig from eight fixed entries plus the config's own, trimmed and without
     * repeats.
     */
    var foolList: ArrayList<String>? = null

    /**
     * splashTimedOut turns true when the attribution timer runs out and is reset whenever a new
     * timer starts. While it is true, onAttributionChanged skips the host callback and the splash
     * hand-off.
     */
    var attributionTimer: AttributionTimer? = null
    var splashTimedOut = false

    /**
     * The time of the last accepted request of each kind, used by the 800 ms repeat check in each
     * show method. A later rule that refuses the request does not roll these back.
     */
    var lastRewardShowTime = 0L
    var lastInterstitialShowTime = 0L
    var lastCardShowTime = 0L

    /**
     * Polls once a second for 8 s. The first tick that finds an attribution cancels the timer and
     * reports success. If none comes, onFinish marks the splash timeout and reports whatever it
     * finds at the end.
     */
    class AttributionTimer() : CountDownTimer(8 * 1000L, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            if (Adjust.getAttribution() != null) {
                cancelAttributionTimer()
                callback?.onAdjustCallBack(true)
                syncAdjustData()
            }
        }

        /**
         * Runs only if no tick cancelled the timer first, after the full 8 s.
         */
        override fun onFinish() {
            markSplashTimeout()
            if (Adjust.getAttribution() == null) {
                callback?.onAdjustCallBack(false)
            } else {
                callback?.onAdjustCallBack(true)
                syncAdjustData()
            }
        }
    }

    /**
     * Forwards every activity's pause and resume to Adjust; startAdjust registers it.
     */
    class ActivityTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
        override fun onActivityDestroyed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }
        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }
        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
    }

    var pendingIntent: Intent? = null
    var loadingDialog: LoadingDialog? = null
    /**
     * The reference is soft, so the activity can still be collected; readers then get null and
     * skip their work.
     */
    var currentActivityRef: SoftReference<Activity?> = SoftReference(null)

    /**
     * The !! throws if the config is missing; initAds checks for it before posting this.
     */
    fun startAds(activity: Activity) {
        val config = sdkConfig!!
        AdManager.initAds(activity, config, AdListener())
    }

    fun requestReview(activity: Activity) {
        ReviewRequester.requestReview(activity)
    }

    fun loadConfig(): SDKConfig? {
        // The body runs only while no config is loaded, so repeated calls return the parsed config
        // without rereading the asset.
        if (sdkConfig == null) {
            val sb = StringBuilder()
            try {
                val open = application.resources.assets.open(StringDecoder.decode("", ""))
                val fileReader = InputStreamReader(open)
                val reader = BufferedReader(fileReader)
                var line: String?
                while ((reader.readLine().also { line = it }) != null) {
                    sb.append(line)
                }
                reader.close()
                fileReader.close()
                open.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            sdkConfig = JsonParser.fromJson(sb.toString(), SDKConfig::class.java)
            foolList = ArrayList()
            foolList!!.add(StringDecoder.decode("", ""))
            foolList?.add(StringDecoder.decode("", ""))
            foolList?.add(StringDecoder.decode("", ""))
            foolList?.add(StringDecoder.decode("", ""))
            foolList?.add(StringDecoder.decode("", ""))
            foolList?.add(StringDecoder.decode("", ""))
            foolList?.add(StringDecoder.decode("", ""))
            foolList?.add(StringDecoder.decode("", ""))

            // Config entries are added after the fixed ones. Blank entries are skipped, and
            // duplicates after trimming are kept once.
            val fools = sdkConfig?.fool
            if (!fools.isNullOrEmpty()) {
                for (fool in fools) {
                    if (!TextUtils.isEmpty(fool)) {
                        if (foolList != null && !foolList!!.contains(fool.trim())) {
                            foolList?.add(fool.trim())
                        }
                    }
                }
            }

            foolList?.let {
                // At least one entry of the list has to be reported by FoolTools
                require(it.any { foolWord -> FoolTools.isFool(application, foolWord.trim()) }) {
                    StringDecoder.decode("", "")
                }
                Logger.logE(StringDecoder.decode("", ""))
            }
        }

        return sdkConfig
    }

    /**
     * Falls back to a fixed string both when there is no attribution yet and when its campaign is
     * empty, so callers never get null.
     */
    val adjustCampaign: String
        get() {
            val attribution = Adjust.getAttribution()
            if (attribution == null) {
                Logger.logE(StringDecoder.decode("", ""))
                return StringDecoder.decode("", "")
            }
            var campaign = attribution.campaign
            if (TextUtils.isEmpty(campaign)) campaign = StringDecoder.decode("", "")
            return campaign
        }

    /**
     * Keeps the part of the creative before the first delimiter, or the whole creative when there
     * is none. With delimiter D, creative xDy gives x, while Dy gives an empty part and therefore
     * the fallback.
     */
    val adjustCreative: String
        get() {
            val attribution = Adjust.getAttribution()
            if (attribution == null) {
                Logger.logE(StringDecoder.decode("", ""))
                return StringDecoder.decode("", "")
            }
            val creative = attribution.creative
            var result: String
            if (TextUtils.isEmpty(creative)) {
                result = StringDecoder.decode("", "")
            } else {
                result = creative.substringBefore(StringDecoder.decode("", ""))
                if (TextUtils.isEmpty(result)) result = StringDecoder.decode("", "")
            }
            return result
        }

    fun hideBannerNow() {
        AdManager.removeBanner()
    }

    fun hideBanner() {
        Logger.logWithTag(Logger.TAG, StringDecoder.decode("", ""))
        // Ignored until initAds; after that, the removal is posted to the handler.
        if (fullAdRequested) {
            HandlerHolder.post(SdkCore::hideBannerNow)
        }
    }

    fun hideCard() {
        if (fullAdRequested) {
            HandlerHolder.post(SdkCore::hideCardNow)
        }
    }

    /**
     * Example: a banner is shown, then a card arrives (bannerPending copies true), then this
     * removal shows the banner again with its last type. If hideBanner ran in between, both flags
     * are false and the banner stays hidden.
     */
    fun hideCardNow() {
        AdCardController.removeCard()
        val pendingBanner = AdManager.bannerPending && AdManager.bannerShown
        if (pendingBanner) AdManager.showBanner(AdManager.showType)
    }

    fun dismissLoading() {
        // Only a dialog that already exists is dismissed. The object is kept for showLoadingDialog
        // to reuse.
        val dialog = loadingDialog
        if (dialog != null) dialog.dismiss()
    }

    fun postDismissLoading() {
        HandlerHolder.post(SdkCore::dismissLoading)
    }

    /**
     * Runs when the handler goes idle after init, so both counters restart at 0 on every process
     * start. KEY_SHOW_COUNT is the value showInterstitial compares with its cap, so that cap
     * applies per run.
     */
    fun onAdsReady() {
        AdPreferences.getInstance().putInt(0, StringDecoder.decode("", ""))
        AdPreferences.getInstance().putInt(0, AdPreferences.KEY_SHOW_COUNT)
        val tag = StringDecoder.decode("", "")
        Logger.logWithTag(Logger.TAG, tag)
        AdConfigCache.fetchConfig()
    }

    fun showInterstitialNow() {
        AdManager.showInterstitial()
    }

    fun startAdjust() {
        // Without a config, Adjust is never created.
        if (sdkConfig == null) return
        val ajConfig = sdkConfig!!.ajConfig
        val config = AdjustConfig(
            application, ajConfig.token.trim(),
            StringDecoder.decode("", "")
        )
        // The app secret is set only when exactly five parts are given. Each part is parsed with
        // toLong, which throws NumberFormatException on a non-number.
        if (ajConfig.key.size == 5) {
            config.setAppSecret(
                ajConfig.key[0].toLong(),
                ajConfig.key[1].toLong(),
                ajConfig.key[2].toLong(),
                ajConfig.key[3].toLong(),
                ajConfig.key[4].toLong()
            )
        }
        config.setLogLevel(if (debugMode) LogLevel.DEBUG else LogLevel.SUPRESS)
        // Later attribution changes reach onAttributionChanged.
        config.onAttributionChangedListener =
            OnAttributionChangedListener { attribution -> this.onAttributionChanged(attribution) }
        Adjust.onCreate(config)
        val attribution = Adjust.getAttribution()
        Logger.logE(StringDecoder.decode("", "") + attribution)
        adjustReady = true
        // An attribution already known at start goes to the host at once if a callback exists;
        // otherwise it waits in pendingAttribution for initAds. If none is known, the 8 s timer is
        // scheduled.
        if (attribution != null) {
            if (callback != null) {
                pendingAttribution = false
                callback!!.onAdjustCallBack(true)
                val adjustCampaign = adjustCampaign
                val adjustCreative = adjustCreative
                ThinkingTracker.setOnceUserInfo(adjustCampaign)
                ThinkingTracker.setOnceUserAttribute(adjustCreative)
            } else pendingAttribution = true
        } else {
            scheduleAttributionTimer()
        }
        ThinkingTracker.trackPageDuration(StringDecoder.decode("", ""))
        application.registerActivityLifecycleCallbacks(ActivityTracker())
    }

    val isFirstRun: Boolean
        get() = AdPreferences.getInstance().prefs.getBoolean(StringDecoder.decode("", ""), false)

    fun showInterstitial() {

        val now = System.currentTimeMillis()
        // Requests within 800 ms of the last accepted one are dropped with only a log line and no
        // callback. The time is stored before the rule checks, so a refused request also starts
        // the window.
        if (now.minus(lastInterstitialShowTime) < 800) {
            Logger.logWithTag(Logger.TAG, StringDecoder.decode("", ""))
            return
        }
        lastInterstitialShowTime = now
        val msg = StringDecoder.decode("", "")
        val tag = Logger.TAG
        Logger.logWithTag(tag, msg)
        ThinkingTracker.trackTypedEventExtended(
            AdConstants.EVENT_AD_SHOW, 0f, 0,
            StringDecoder.decode("", ""), 2
        )
        // Counts every request that passed the repeat check, whether it ends up shown or not. This
        // attempt number drives the start and interval rules below.
        val showTimes = AdPreferences.getInstance().prefs.getInt(StringDecoder.decode("", ""), 0) + 1
        AdPreferences.getInstance().putInt(showTimes, StringDecoder.decode("", ""))
        // Every refusal below reports onInterstitialShowFail and a fail event with code 999999 and
        // type 2, then returns.
        if (!fullAdRequested) {
            val message = StringDecoder.decode("", "")
            callback?.onInterstitialShowFail(message)
            ThinkingTracker.trackTypedEventExtended(
                AdConstants.EVENT_AD_FAIL, 0f, 999999,
                message, 2
            )
            Logger.logWithTag(tag, message)
            return
        }
        // On first use, the rules are parsed from the asset JSON when AdConfigCache has none yet.
        if (AdConfigCache.interstitialRules == null) {
            AdConfigCache.parseInterstitialRules(AdConfigCache.readAssetJson())
        }
        val list = AdConfigCache.interstitialRules
        // The four values, in order: on/off, the attempt number of the first show, the interval
        // between shows, and the show cap. A value of 0 turns off any of the last three.
        if (list == null || list.size < 4) {
            val message = StringDecoder.decode("", "")
            callback?.onInterstitialShowFail(message)
            ThinkingTracker.trackTypedEventExtended(
                AdConstants.EVENT_AD_FAIL, 0f,
                999999, message, 2
            )
            Logger.logWithTag(tag, message)
            return
        }
        val isOnOff = list[0].toInt()
        val showIndex = list[1].toInt()
        val intervalCount = list[2].toInt()
        val maxShowCount = list[3].toInt()
        if (isOnOff == 0) {
            val message = StringDecoder.decode("", "")
            callback?.onInterstitialShowFail(message)
            ThinkingTracker.trackTypedEventExtended(
                AdConstants.EVENT_AD_FAIL, 0f, 999999,
                StringDecoder.decode("", ""), 2
            )

            Logger.logWithTag(tag, message)
            return
        }
        // With showIndex 3, attempts 1 and 2 are refused and attempt 3 is the first that may show.
        if (showIndex != 0 && showTimes < showIndex) {
            val message = StringDecoder.decode("", "") + showTimes +
                StringDecoder.decode("", "") + showIndex
            callback?.onInterstitialShowFail(message)
            ThinkingTracker.trackTypedEventExtended(
                AdConstants.EVENT_AD_FAIL, 0f, 999999,
                StringDecoder.decode("", ""), 2
            )
            Logger.logWithTag(tag, message)
            return
        }

        if (intervalCount != 0) {
            // Shows every intervalCount-th attempt, counted from showIndex. With showIndex 3 and
            // intervalCount 2, attempt 3 gives 0 and shows, 4 gives 1 and is refused, and 5 gives
            // 0 and shows. The check above keeps showTimes - showIndex from being negative here.
            val skip = (showTimes - showIndex) % intervalCount
            if (skip != 0) {
                val message = StringDecoder.decode("", "") + skip +
                    StringDecoder.decode("", "") + intervalCount
                callback?.onInterstitialShowFail(message)
                ThinkingTracker.trackTypedEventExtended(
                    AdConstants.EVENT_AD_FAIL, 0f, 999999,
                    StringDecoder.decode("", ""), 2
                )
                Logger.logWithTag(tag, message)
                return
            }
        }
        if (maxShowCount != 0) {
            val prefs = AdPreferences.getInstance()
            val showCountKey = AdPreferences.KEY_SHOW_COUNT
            // Compares the stored KEY_SHOW_COUNT, not showTimes. A count equal to the cap already
            // refuses.
            if (prefs.prefs.getInt(showCountKey, 0) >= maxShowCount) {
                val message = StringDecoder.decode("", "")
                callback?.onInterstitialShowFail(message)
                ThinkingTracker.trackTypedEventExtended(
                    AdConstants.EVENT_AD_FAIL, 0f,
                    999999, StringDecoder.decode("", ""), 2
                )
                Logger.logWithTag(tag, message)
                return
            }
        }
        // Only now is the loading dialog posted, followed by the show; both run in posting order
        // on the handler.
        postShowLoading()
        HandlerHolder.post(SdkCore::showInterstitialNow)
    }

    fun showLoadingDialog() {
        // Runs on the handler. One dialog is created for the first live activity and reused
        // afterwards. Any exception from creating or showing it is printed instead of thrown.
        try {
            val activity = currentActivityRef.get()
            if (activity != null) {

                var dialog = loadingDialog

                if (dialog == null) {
                    dialog = LoadingDialog(activity)
                    loadingDialog = dialog
                }

                if (!dialog.isShowing) {
                    dialog.show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun postShowLoading() {
        HandlerHolder.post(SdkCore::showLoadingDialog)
    }

    fun showMediationDebugger() {
        AppLovinSdk.getInstance(application).showMediationDebugger()
    }

    fun showRewardVideoNow() {
        AdManager.showRewardVideo()
    }

    fun showRewardVideo() {

        val now = System.currentTimeMillis()
        // Reward videos are gated only by the 800 ms repeat check and by initAds; the interstitial
        // rules do not apply. Their events carry type 1 through the legacy tracker.
        if (now.minus(lastRewardShowTime) < 800) {
            Logger.logWithTag(Logger.TAG, StringDecoder.decode("", ""))
            return
        }
        lastRewardShowTime = now
        val msg = StringDecoder.decode("", "")

        val tag = Logger.TAG

        Logger.logWithTag(tag, msg)
        ThinkingTracker.trackTypedEventLegacy(
            AdConstants.EVENT_AD_SHOW, 0f, 0,
            StringDecoder.decode("", ""), 1
        )

        if (fullAdRequested) {
            postShowLoading()
            HandlerHolder.post(SdkCore::showRewardVideoNow)
        } else {
            val message = StringDecoder.decode("", "")
            callback?.onRewardVideoShowFail(message)
            ThinkingTracker.trackTypedEventLegacy(
                AdConstants.EVENT_AD_FAIL, 0f,
                999999, message, 1
            )
            Logger.logWithTag(tag, message)
        }
    }

    fun cancelAttributionTimer() {
        if (attributionTimer != null) attributionTimer!!.cancel()
    }

    fun scheduleAttributionTimer() {
        // Posted so the CountDownTimer is created on the handler's thread, whose Looper then
        // delivers its ticks.
        HandlerHolder.post(SdkCore::startAttributionTimer)
    }

    fun showBannerAd(type: Int) {

        Logger.logWithTag(Logger.TAG, StringDecoder.decode("", ""))

        // Ignored until initAds. The type ends up in AdManager.showType and is used again when a
        // banner is restored after a card.
        if (fullAdRequested) {

            HandlerHolder.post { showBannerAdNow(type) }
        }
    }

    fun startAttributionTimer() {
        // Any running timer is cancelled so that only one polls at a time, and a fresh start
        // clears an earlier timeout.
        if (attributionTimer != null) attributionTimer!!.cancel()
        attributionTimer = AttributionTimer()
        attributionTimer!!.start()
        splashTimedOut = false
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val facebookCallbackManager = FacebookHolder.getCallbackManager()
        // Forwarded to Facebook only when a callback manager exists; ShareHelper always receives
        // the result.
        if (facebookCallbackManager != null) facebookCallbackManager.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        ShareHelper.onActivityResult(requestCode, resultCode, data)
    }

    fun onPermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only request code 999 is handled, the code requestNotificationPermission uses. An empty
        // grantResults counts as denied.
        if (999 == requestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.logE(StringDecoder.decode("", ""))
            } else {
                Logger.logE(StringDecoder.decode("", ""))
            }
        }
    }

    fun requestNotificationPermission(activity: Activity) {
        // For a destroyed activity nothing is done, not even the token fetch.
        if (activity.isDestroyed) return
        // Fetches the token with showCallback false, so the result is only logged on failure and
        // never reaches the host.
        fetchFcmToken(false)
        // The runtime notification permission exists from API 33. Older versions are asked
        // nothing, and an already granted permission is not asked again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    StringDecoder.decode("", "")
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(StringDecoder.decode("", "")),
                    999
                )
            }
        }
    }

    fun launchWithIntent(activity: Activity, intent: Intent) {
        pendingIntent = intent
        // Waits 1800 ms before asking.
        HandlerHolder.handler.postDelayed({ requestNotificationPermission(activity) }, 1800)
    }

    fun initAds(activity: Activity, wCommercialSDKCallBack: WCommercialSDKCallBack) {
        // init must run first; otherwise the call is dropped with a log.
        if (!sdkStarted) {
            Logger.logE(StringDecoder.decode("", ""))
            return
        }
        // Only the first call counts. The flag is set before the config check, so a call that then
        // finds no config still blocks later ones.
        if (fullAdRequested) return
        fullAdRequested = true
        currentActivityRef = SoftReference(activity)
        callback = wCommercialSDKCallBack
        // Replays an attribution that startAdjust found before any callback existed.
        if (pendingAttribution) {
            wCommercialSDKCallBack.onAdjustCallBack(true)
            val adjustCampaign = adjustCampaign
            val adjustCreative = adjustCreative
            ThinkingTracker.setOnceUserInfo(adjustCampaign)
            ThinkingTracker.setOnceUserAttribute(adjustCreative)
        }
        if (sdkConfig == null) {
            loadConfig()
        }
        if (sdkConfig == null) {
            Logger.logE(StringDecoder.decode("", ""))
            return
        }
        // The sources start on the handler with the activity given here.
        HandlerHolder.post { startAds(activity) }
    }

    fun purchase(activity: Activity, productId: String) {
        // The loading dialog is posted before BillingManager starts the purchase.
        postShowLoading()
        BillingManager.purchase(activity, productId)
    }

    fun init(application: Application) {
        // Runs once per process. sdkStarted is set before the config is loaded, so a second init
        // does not retry a failed load.
        if (sdkStarted) return
        ThinkingTracker.setStartTimeMillis(System.currentTimeMillis())
        sdkStarted = true
        this.application = application
        ContextHolder.setContext(this.application)
        // May throw from the check in loadConfig, which leaves the SDK started but without a
        // config.
        loadConfig()
        if (sdkConfig == null) {
            Logger.logE(StringDecoder.decode("", ""))
            return
        }
        NetworkMonitor.startMonitoring()
        // Analytics and billing are set up on the handler, and the counters are reset once it goes
        // idle.
        HandlerHolder.post { initThinking(application) }
        HandlerHolder.postIdle(SdkCore::onAdsReady)
    }

    fun onAttributionChanged(attribution: AdjustAttribution?) {
        if (attributionTimer != null) {
            attributionTimer!!.cancel()
        }
        // Once the timer has run out, the callback and the splash hand-off are skipped and only
        // the tracking below runs.
        if (!splashTimedOut) {
            if (callback != null) {
                callback!!.onAdjustCallBack(true)
            }
            if (SplashManager.isWaitingForAttribution()) {
                SplashManager.clearAttributionWait()
                // A splash waiting on attribution stops waiting and is prepared now.
                SplashManager.prepareSplash()
            }
        }
        val adjustCampaign = adjustCampaign
        val adjustCreative = adjustCreative
        ThinkingTracker.setOnceUserInfo(adjustCampaign)
        ThinkingTracker.setOnceUserAttribute(adjustCreative)
        Logger.logE(StringDecoder.decode("", "") + attribution)
        val properties = JSONObject()
        // A null attribution puts a null adid, which JSONObject.put treats as removing the key, so
        // the property is sent without it.
        properties.put(StringDecoder.decode("", ""), attribution?.adid)
        StatisticsUtils.trackUserProperty(properties)
    }

    fun showCardAd(
        type: WCardAdSize,
        marginLeft: Int,
        marginTop: Int,
        marginRight: Int,
        marginBottom: Int,
        rotation: Float
    ) {

        val now = System.currentTimeMillis()
        // The same 800 ms repeat check as interstitials, with only a log line on refusal.
        if (now.minus(lastCardShowTime) < 800) {
            Logger.logE(StringDecoder.decode("", ""))
            return
        }

        lastCardShowTime = now
        Logger.logE(StringDecoder.decode("", ""))
        ThinkingTracker.trackEmptyEvent()
        // The attempt counter grows before the initAds check, so attempts made before ads were
        // requested count too.
        var showCount = AdPreferences.getInstance().getInt(StringDecoder.decode("", ""))
        showCount += 1
        Logger.logE(StringDecoder.decode("", "") + showCount)
        AdPreferences.getInstance().putInt(showCount, StringDecoder.decode("", ""))
        if (!fullAdRequested) {
            val message = StringDecoder.decode("", "")
            callback?.onCardAdShowFail(message)
            Logger.logE(message)
            return
        }
        val list = AdConfigCache.getCardRules()
        if (list == null || list.size < 4) {
            val message = StringDecoder.decode("", "")
            Logger.logE(message)
            callback?.onCardAdShowFail(message)
            return
        }
        Logger.logE(StringDecoder.decode("", "") + list)
        val isOnOff = list[0].toInt()
        val showIndex = list[1].toInt()
        val intervalCount = list[2].toInt()
        val maxShowCount = list[3].toInt()
        if (isOnOff == 0) {
            val message = StringDecoder.decode("", "")
            Logger.logE(message)
            ThinkingTracker.trackErrorEvent(StringDecoder.decode("", ""))
            callback?.onCardAdShowFail(message)
            return
        }
        // Unlike interstitials, the first show is attempt showIndex + 1. With showIndex 2,
        // attempts 1 and 2 are refused and attempt 3 may show.
        if (showIndex != 0 && showCount < showIndex + 1) {
            val message = StringDecoder.decode("", "") + showIndex +
                StringDecoder.decode("", "") + showCount
            Logger.logE(message)
            ThinkingTracker.trackErrorEvent(StringDecoder.decode("", ""))
            callback?.onCardAdShowFail(message)
            return
        }
        if (intervalCount != 0) {
            // intervalCount is the number of refused attempts between shows. With showIndex 2 and
            // intervalCount 1, attempt 3 gives 0 and shows, 4 gives 1 and is refused, and 5 gives
            // 0 and shows.
            val skip = (showCount - showIndex - 1) % (intervalCount + 1)
            if (skip != 0) {
                val message = StringDecoder.decode("", "") + intervalCount +
                    StringDecoder.decode("", "") + skip
                Logger.logE(message)
                ThinkingTracker.trackErrorEvent(StringDecoder.decode("", ""))
                callback?.onCardAdShowFail(message)
                return
            }
        }
        if (maxShowCount != 0) {
            val cardShowCount = AdPreferences.getInstance().getInt(AdPreferences.KEY_CARD_COUNT)
            // Reads KEY_CARD_COUNT rather than the attempt counter, and refuses only above the
            // cap, so a count equal to the cap still passes.
            if (cardShowCount > maxShowCount) {
                val message = StringDecoder.decode("", "") + maxShowCount +
                    StringDecoder.decode("", "") + cardShowCount
                Logger.logE(message)
                ThinkingTracker.trackErrorEvent(StringDecoder.decode("", ""))
                callback?.onCardAdShowFail(message)
                return
            }
        }
        Logger.logE(StringDecoder.decode("", ""))
        // Layout and display run on the handler.
        HandlerHolder.post { applyCardConfig(type, marginLeft, marginTop, marginRight, marginBottom, rotation) }
    }

    fun shareContent(title: String, subtitle: String, shareMethod: ShareMethod) {
        if (!sdkStarted) {
            Logger.logE(StringDecoder.decode("", ""))
            return
        }
        // Sharing needs the activity stored by initAds. Before that, or once the activity is
        // collected, nothing happens and no callback is sent.
        val activity = currentActivityRef.get()
        if (activity != null) ShareHelper.share(activity, title, subtitle, shareMethod)
    }

    fun fetchFcmToken(showCallback: Boolean) {
        Firebase.messaging.token.addOnCompleteListener { task: Task<String> ->
            onFcmToken(
                showCallback, task
            )
        }
    }

    fun onFcmToken(shouldSendCallback: Boolean, taskResult: Task<String>) {
        // A failed task reports false with the exception message when a callback is wanted; a
        // successful one passes the token.
        if (!taskResult.isSuccessful) {
            val msg = StringDecoder.decode("", "") + taskResult.exception
            Logger.logE(msg)
            if (shouldSendCallback && callback != null) callback!!.onFCMTokenCallBack(
                false,
                null,
                taskResult.exception?.message
            )
            return
        }

        val token = taskResult.result
        if (shouldSendCallback && callback != null) callback!!.onFCMTokenCallBack(true, token, null)
    }

    fun vibrate(pattern: LongArray, repeat: Int) {
        if (!sdkStarted) {
            Logger.logE(StringDecoder.decode("", ""))
            return
        }
        VibrationHelper.vibrate(application, pattern, repeat)
    }

    fun isSensitiveText(input: String): Boolean {
        return BillingManager.isSubscribed(input)
    }

    fun markSplashTimeout() {
        splashTimedOut = true
    }

    fun showBannerAdNow(type: Int) {
        // The stage event is tracked even when AdManager finds no banner.
        AdManager.showBanner(type)
        ThinkingTracker.trackAdStageEvent(AdConstants.EVENT_BANNER_SHOW)
    }

    fun pauseIronSource(activity: Activity) {

        // Forwarded straight to IronSource's activity lifecycle, as is resumeIronSource below.
        IronSource.onPause(activity)
    }

    fun subscribe(activity: Activity, productId: String) {
        BillingManager.subscribe(activity, productId)
    }

    fun initThinking(application: Application) {
        // The tracker starts only when the config has a thConfig. Splash lifecycle and billing
        // setup always run, and billing gets a null gpConfig when there is no config.
        val config = sdkConfig
        if (config != null) {
            val thConfig = config.thConfig
            if (thConfig != null) {
                ThinkingTracker.init(this.application, thConfig)
                ThinkingTracker.enableAutoTrack()
            }
        }
        SplashManager.registerLifecycle()
        BillingManager.init(application, sdkConfig?.gpConfig)
    }

    fun isSensitiveWord(sku: String): Boolean {
        return BillingManager.isProductReady(sku)
    }

    fun applyCardConfig(
        type: WCardAdSize,
        marginLeft: Int,
        marginTop: Int,
        marginRight: Int,
        marginBottom: Int,
        rotation: Float
    ) {
        // All layout values are applied before AdManager.showCardAd, which shows either the native
        // card or the own card with them.
        AdCardController.setCardSize(type)
        AdCardController.setMarginLeft(marginLeft)
        AdCardController.setMarginTop(marginTop)
        AdCardController.setMarginRight(marginRight)
        AdCardController.setMarginBottom(marginBottom)
        AdCardController.setRotation(rotation)
        AdManager.showCardAd()
    }

    fun syncAdjustData() {
        // Passes the current campaign and creative, or their fallbacks, to ThinkingTracker's
        // set-once calls, as the other attribution paths also do.
        val adjustCampaign = adjustCampaign
        val adjustCreative = adjustCreative
        ThinkingTracker.setOnceUserInfo(adjustCampaign)
        ThinkingTracker.setOnceUserAttribute(adjustCreative)
    }

    fun resumeIronSource(activity: Activity) {

        IronSource.onResume(activity)
    }
}
