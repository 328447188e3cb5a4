/*
 * Drives each public call of the WCommercialSDK facade under Robolectric. A proxy callback records
 * every callback method name and its arguments as a string, so tests can compare the exact
 * sequence. Because init and config loads end in IllegalArgumentException, most tests first call
 * start to reach the state a host has after init and registration. They then check what the call
 * does before or after that refusal. Shared singletons such as SdkCore, AdManager, the config
 * cache and Adjust's attribution are reset before and after every test, and looper work runs only
 * when idle is called.
 */
package com.example.ad_lib.sdk

import ad.card.AdManager
import ad.card.SdkCore
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.VibratorManager
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import app.config.AdConfigCache
import app.tracking.AdPreferences
import app.tracking.ContextHolder
import app.tracking.Logger
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustEvent
import com.applovin.sdk.AppLovinSdk
import com.ironsource.mediationsdk.IronSource
import com.example.ad_lib.firebase.MyWorker
import com.example.ad_lib.sdk.bean.WCardAdSize
import com.example.ad_lib.sdk.enums.ShareMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import strings.StringDecoder
import tracking.ShareHelper
import java.lang.ref.SoftReference
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * The facade's jobs as a host calls them. The hidden config asset cannot be read, so init and
 * every later config load refuse at the package check; these tests start behind that refusal.
 */
@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
class WCommercialSDKTest {

    private lateinit var app: Application
    private lateinit var activity: Activity
    private val calls = mutableListOf<String>()

    /**
     * The proxy implements every callback method and returns null. Null arguments add nothing, so
     * a no-argument call records its bare name such as onBannerRemoved. An argument array is
     * joined as (a,b), and an empty element gives ().
     */
    private val callBack = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(WCommercialSDKCallBack::class.java)
    ) { _, method, args ->
        calls += method.name + (args?.joinToString(",", "(", ")") ?: "")
        null
    } as WCommercialSDKCallBack

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        reset()
    }

    /** The SDK's objects live on between tests: each test starts (and leaves) them unstarted. */
    @After
    fun reset() {
        SdkCore.apply {
            sdkStarted = false
            fullAdRequested = false
            sdkConfig = null
            foolList = null
            callback = null
            debugMode = false
            attributionTimer = null
            loadingDialog = null
            lastInterstitialShowTime = 0L
            lastRewardShowTime = 0L
            lastCardShowTime = 0L
            // An empty SoftReference means there is no current activity.
            currentActivityRef = SoftReference(null)
        }
        AdManager.bannerShown = false
        AdManager.bannerPending = false
        AdConfigCache.setJson(null)
        ContextHolder.gaId = null
        Adjust.setAttribution(null)
    }

    /** init and registerSDKCallBack as a host calls them; both end at the refusal. */
    private fun start() {
        // init sets sdkStarted before failing, and registerSDKCallBack stores the callback before
        // failing, as the tests below show. So later calls see a started SDK with a callback in
        // place.
        assertThrows(IllegalArgumentException::class.java) { WCommercialSDK.init(app) }
        assertThrows(IllegalArgumentException::class.java) {
            WCommercialSDK.registerSDKCallBack(activity, callBack)
        }
    }

    /**
     * Advances the main looper clock by ms and runs what became due, so with 0 it runs only tasks
     * that are already due.
     */
    private fun idle(ms: Long = 0) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    @Test
    fun init_refusesAtPackageCheck_andRunsOnlyOnce() {
        assertThrows(IllegalArgumentException::class.java) { WCommercialSDK.init(app) }
        // The started flag is set before the config load fails, and the config stays unset.
        assertTrue(SdkCore.sdkStarted)
        assertNull(SdkCore.sdkConfig)
        // No exception the second time shows that the started guard comes before the config load.
        WCommercialSDK.init(app) // already started: returns at once
    }

    @Test
    fun packageCheck_passesOnlyTheAppsOwnPackage() {
        assertTrue(FoolTools.isYou(app, app.packageName))
        assertFalse(FoolTools.isYou(app, app.packageName + ".other"))
    }

    @Test
    fun registerSDKCallBack_beforeInit_isIgnored_afterInit_refuses() {
        // Before init the call changes nothing, so the callback slot stays null.
        WCommercialSDK.registerSDKCallBack(activity, callBack)
        assertNull(SdkCore.callback)
        start()
        assertTrue(SdkCore.callback === callBack)
        WCommercialSDK.registerSDKCallBack(activity, callBack) // already requested: returns at once
    }

    @Test
    fun bannerAd_failsWithoutProvider_thenTrackingRefuses_andHideReportsRemoved() {
        // Before start, no banner call reaches the callback even after the looper runs.
        WCommercialSDK.showBannerAd()
        idle()
        assertTrue(calls.isEmpty())
        start()
        WCommercialSDK.showBannerAd(1)
        // The posted show runs on idle, reports the failure to the callback, and then tracking
        // throws out of the looper task.
        assertThrows(IllegalArgumentException::class.java) { idle() }
        assertEquals(listOf("onBannerShowFail()"), calls)
        // showType keeps the value passed to showBannerAd.
        assertEquals(1, AdManager.showType)
        WCommercialSDK.hideBannerAd()
        idle()
        // Hiding reports removal through the looper even after the failed show.
        assertEquals("onBannerRemoved", calls.last())
    }

    @Test
    fun showInterAd_refusesAtTracking_andIsThrottled() {
        start()
        assertThrows(IllegalArgumentException::class.java) { WCommercialSDK.showInterAd() }
        WCommercialSDK.showInterAd() // within 800 ms: skipped before tracking
        assertTrue(calls.isEmpty())
    }

    @Test
    fun cardAd_showRefusesAtTracking_hideReportsRemoved() {
        start()
        assertThrows(IllegalArgumentException::class.java) {
            WCommercialSDK.showCardAd(WCardAdSize.SIZE300X250, 1, 2, 3, 4, 1f)
        }
        WCommercialSDK.showCardAd(WCardAdSize.SIZE640X360, 1, 2, 3, 4, 1f) // throttled
        WCommercialSDK.hideCardAd()
        idle()
        // Only the hide's removal is recorded, because the first show threw before any callback
        // and the second was throttled.
        assertEquals(listOf("onCardAdRemoved"), calls)
    }

    @Test
    fun showRewardAd_refusesAtTracking_andIsThrottled() {
        start()
        assertThrows(IllegalArgumentException::class.java) { WCommercialSDK.showRewardAd() }
        // The second call inside the throttle window returns before tracking, so it neither throws
        // nor calls back.
        WCommercialSDK.showRewardAd()
        assertTrue(calls.isEmpty())
    }

    @Test
    fun initFirebaseMessage_asksPermissionAfterDelay_withTheHiddenName() {
        start()
        WCommercialSDK.initFirebaseMessage(activity, Intent())
        // Nothing falls due in the first 1000 ms. The permission request runs within the next 900
        // ms, and its name lookup throws with a message containing "empty".
        idle(1000)
        val error = assertThrows(IllegalArgumentException::class.java) { idle(900) }
        assertTrue(error.message!!.contains("empty"))
        assertTrue(calls.none { it.startsWith("onFCMTokenCallBack") }) // token fetched silently
    }

    @Test
    fun requestFCMToken_reportsFailureWithoutPushService() {
        start()
        WCommercialSDK.requestFCMToken()
        idle()
        assertEquals(1, calls.size)
        // Without a push service the token result is a failure with a null token, followed by
        // further arguments.
        assertTrue(calls[0].startsWith("onFCMTokenCallBack(false,null,"))
    }

    @Test
    fun purchaseAndSubscribe_failWhileBillingIsNotInitialized() {
        start()
        WCommercialSDK.purchase(activity, "coins_100")
        WCommercialSDK.subscribe(activity, "vip_month")
        // Each purchase fails at once, without idling, with code 999999, PRODUCT_NOT_EXIST and an
        // empty last argument.
        assertEquals(
            listOf("onPurchaseFail(coins_100,999999,PRODUCT_NOT_EXIST,)", "onPurchaseFail(vip_month,999999,PRODUCT_NOT_EXIST,)"),
            calls
        )
        idle() // loading dialog shown, then dismissed
        // The dialog object stays set in SdkCore after it is dismissed.
        assertFalse(SdkCore.loadingDialog!!.isShowing)
    }

    @Test
    fun purchaseQueries_reportNothingOwned() {
        start()
        assertFalse(WCommercialSDK.isNonConsumablePurchased("remove_ads"))
        assertFalse(WCommercialSDK.isSubscribeValid("vip_month"))
        // With billing not set up, both lists are empty rather than null.
        assertTrue(WCommercialSDK.getProductList()!!.isEmpty())
        assertTrue(WCommercialSDK.getPurchaseInfoList()!!.isEmpty())
    }

    @Test
    fun splashAdDisable_isStoredAndReadBack() {
        start()
        // The flag starts false, and setSplashAdDisable stores the new value for the getter to
        // read back.
        assertFalse(WCommercialSDK.isSplashAdDisable())
        WCommercialSDK.setSplashAdDisable(true)
        assertTrue(WCommercialSDK.isSplashAdDisable())
    }

    @Test
    fun setOpenLog_switchesTheSdkLog() {
        // Clears earlier log lines so that only this test's lines are counted.
        ShadowLog.clear()
        WCommercialSDK.vibrate(10L) // not started: logs and returns
        assertTrue(ShadowLog.getLogsForTag(Logger.TAG).isEmpty())
        WCommercialSDK.setOpenLog(true)
        // With logging switched on, the same unstarted vibrate call writes exactly one line under
        // Logger.TAG.
        WCommercialSDK.vibrate(10L)
        assertEquals(1, ShadowLog.getLogsForTag(Logger.TAG).size)
    }

    @Test
    fun requestReview_reportsTriggerFailure() {
        start()
        // The review request reports its failure through the callback once the looper runs.
        WCommercialSDK.requestReview(activity)
        idle()
        assertEquals(1, calls.size)
        assertTrue(calls[0].startsWith("onReviewTriggerFail("))
    }

    @Test
    fun showMediationDebugger_opensTheDebugger() {
        start()
        WCommercialSDK.showMediationDebugger()
        // debuggerShown counts how often the debugger was opened on this app's AppLovinSdk
        // instance.
        assertEquals(1, AppLovinSdk.getInstance(app).debuggerShown)
    }

    @Test
    fun shareMessage_systemSheet_resultDecidesSuccess() {
        start()
        WCommercialSDK.shareMessage("Title", "Play with me", ShareMethod.SYSTEM)
        // The share sheet is started for a result from the activity passed at registration.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, started.intent.action)
        // The send intent travels inside the chooser's EXTRA_INTENT, and its text and subject
        // carry the message and the title.
        val send = started.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Play with me", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Title", send.getStringExtra(Intent.EXTRA_SUBJECT))
        // A result for any other request code is ignored.
        WCommercialSDK.onActivityResult(started.requestCode + 1, Activity.RESULT_OK, null)
        assertTrue(calls.isEmpty())
        WCommercialSDK.onActivityResult(started.requestCode, Activity.RESULT_OK, null)
        WCommercialSDK.onActivityResult(ShareHelper.REQUEST_SHARE, Activity.RESULT_CANCELED, null)
        // RESULT_OK reports success with an empty message, and a cancelled result reports failure
        // with "cancel".
        assertEquals(listOf("onShareCallBack(true,)", "onShareCallBack(false,cancel)"), calls)
    }

    @Test
    fun shareMessage_facebook_failsWithoutFacebookApp() {
        start()
        // Without the Facebook app the share fails at once, with no looper step.
        WCommercialSDK.shareMessage("Title", "Score 42", ShareMethod.FACEBOOK)
        assertEquals(1, calls.size)
        assertTrue(calls[0].startsWith("onShareCallBack(false,"))
    }

    @Test
    fun loginFB_reportsError_andNoProfileIsStored() {
        start()
        WCommercialSDK.loginFB()
        assertEquals(1, calls.size)
        assertTrue(calls[0].startsWith("onFbError("))
        // The failed login leaves no stored profile.
        assertNull(WCommercialSDK.getFaceBookInfo())
    }

    @Test
    fun getFaceBookInfo_readsTheCachedProfile() {
        start()
        // The profile is stored as JSON, and getFaceBookInfo reads its id, name and avatarUrl
        // fields.
        AdPreferences.getInstance().prefs.edit().putString(
            StringDecoder.decode("", ""), "{\"id\":\"42\",\"name\":\"Ann\",\"avatarUrl\":\"u\"}"
        ).apply()
        val info = WCommercialSDK.getFaceBookInfo()!!
        assertEquals(listOf("42", "Ann", "u"), listOf(info.id, info.name, info.avatarUrl))
    }

    @Test
    fun vibrate_drivesTheVibrator_andCancelStopsIt() {
        start()
        // The default vibrator comes from VibratorManager, and its shadow records the last
        // duration or pattern.
        val vibrator = (app.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        WCommercialSDK.vibrate(200L)
        assertTrue(shadowOf(vibrator).isVibrating)
        assertEquals(200L, shadowOf(vibrator).milliseconds)
        // The pattern [0, 100, 50, 100] and repeat index 1 reach the vibrator unchanged.
        WCommercialSDK.vibrate(longArrayOf(0, 100, 50, 100), 1)
        assertEquals(listOf(0L, 100L, 50L, 100L), shadowOf(vibrator).pattern.toList())
        assertEquals(1, shadowOf(vibrator).repeat)
        WCommercialSDK.vibrateCancel()
        assertFalse(shadowOf(vibrator).isVibrating)
    }

    @Test
    fun getGaId_emptyBeforeInit_nullWithoutStoredId() {
        // Before start the getter gives an empty string. After start it reads the stored id, which
        // reset cleared to null.
        assertEquals("", WCommercialSDK.getGaId())
        start()
        assertNull(WCommercialSDK.getGaId())
    }

    @Test
    fun getOnlineConfig_isEmptyAsTheAssetIsHidden() {
        start()
        // The config never loads, so the online config is an empty string.
        assertEquals("", WCommercialSDK.getOnlineConfig())
    }

    @Test
    fun onDestroy_cancelsTheAttributionTimer() {
        start()
        // onDestroy must cancel the timer started here, since 9 s of looper time then pass without
        // any callback.
        SdkCore.startAttributionTimer()
        WCommercialSDK.onDestroy()
        idle(9000)
        assertTrue(calls.isEmpty())
    }

    @Test
    fun onPauseAndOnResume_reachMediation() {
        start()
        WCommercialSDK.onPause(activity)
        // onPause and onResume reach IronSource, whose paused flag shows the last of the two
        // calls.
        assertTrue(IronSource.paused)
        WCommercialSDK.onResume(activity)
        assertFalse(IronSource.paused)
    }

    @Test
    fun userProperties_comeFromAttribution() {
        start()
        // With no attribution, both properties are empty strings.
        assertEquals("", WCommercialSDK.getUserPropertyCampaign())
        assertEquals("", WCommercialSDK.getUserPropertyCreative())
        Adjust.setAttribution(AdjustAttribution().apply { campaign = "summer_sale"; creative = "banner_a" })
        assertEquals("summer_sale", WCommercialSDK.getUserPropertyCampaign())
        assertEquals("", WCommercialSDK.getUserPropertyCreative()) // cut at the hidden separator
    }

    @Test
    fun statistics_refuseAtConfig_adjustEventsAreSent() {
        start()
        // Event statistics load the config and so refuse, while Adjust events are sent directly.
        assertThrows(IllegalArgumentException::class.java) { StatisticsUtils.trackEvent("level_up", "{\"level\":3}") }
        val event = AdjustEvent("abc123")
        AdjustTrackUtils.trackEvent(event)
        // A null event is dropped, so the last recorded event is still the one sent before it.
        AdjustTrackUtils.trackEvent(null)
        assertTrue(Adjust.events.last() === event)
    }

    @Test
    fun myWorker_runsAndSucceeds() {
        // Runs every task on the calling thread, so the worker has finished by the time startWork
        // returns.
        val direct = Executor { it.run() }
        // An already completed future serves as the result of both the progress and the foreground
        // updaters.
        val done = Futures.immediateFuture<Void?>(null) as ListenableFuture<Void>
        // Builds WorkerParameters by hand with a random id, no input data and no tags, zero run
        // attempts and generation, and the direct executor everywhere.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            direct, WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> done }, { _, _, _ -> done }
        )
        val worker = WorkerFactory.getDefaultWorkerFactory()
            .createWorkerWithDefaultFallback(app, MyWorker::class.java.name, params)!!
        ShadowLog.clear()
        // startWork succeeds, and the worker writes exactly one line under MyWorker.TAG.
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get())
        assertEquals(1, ShadowLog.getLogsForTag(MyWorker.TAG).size)
    }
}
