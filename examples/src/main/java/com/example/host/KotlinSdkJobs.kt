/*
 * Walks the ad SDK facade through a scripted session, one labelled call at a time: use before
 * init, init, callback registration, then ads, notifications, billing, sharing, login, vibration,
 * attribution getters, tracking, a WorkManager worker and teardown. Every step goes through call,
 * which prints the result or throwable and then idles the Robolectric main looper, so posted work
 * and callbacks print next to the step that caused them. callBack turns each SDK callback into a
 * printed line. runWorker builds WorkerParameters by hand so MyWorker runs in-process without a
 * WorkManager instance.
 */
package com.example.host

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.adjust.sdk.AdjustEvent
import com.example.ad_lib.firebase.MyWorker
import com.example.ad_lib.sdk.AdjustTrackUtils
import com.example.ad_lib.sdk.StatisticsUtils
import com.example.ad_lib.sdk.WCommercialSDK
import com.example.ad_lib.sdk.WCommercialSDKCallBack
import com.example.ad_lib.sdk.bean.FaceBookInfo
import com.example.ad_lib.sdk.bean.WCardAdSize
import com.example.ad_lib.sdk.enums.ProductType
import com.example.ad_lib.sdk.enums.ShareMethod
import com.example.ad_lib.sdk.models.ProductInfo
import com.example.ad_lib.sdk.models.PurchaseInfo
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/** The host's calls into the ad SDK facade, printing what comes back. */
object KotlinSdkJobs {

    /**
     * Registered with the SDK by registerSDKCallBack below. Every method prints its name and
     * arguments, so a callback appears in the log right after the call whose posted work fired it.
     * String arguments are quoted so empty messages stay visible.
     */
    private val callBack = object : WCommercialSDKCallBack {
        override fun onRewardVideoShow(type: Int) = Host.print("callback onRewardVideoShow($type)")
        override fun onRewardVideoFinish(type: Int) = Host.print("callback onRewardVideoFinish($type)")
        override fun onRewardVideoClose(type: Int) = Host.print("callback onRewardVideoClose($type)")
        override fun onRewardVideoShowFail(error: String, type: Int) =
            Host.print("callback onRewardVideoShowFail('$error', $type)")
        override fun onInterstitialShow(type: Int) = Host.print("callback onInterstitialShow($type)")
        override fun onInterstitialClose(type: Int) = Host.print("callback onInterstitialClose($type)")
        override fun onInterstitialShowFail(error: String, type: Int) =
            Host.print("callback onInterstitialShowFail('$error', $type)")
        override fun onBannerShow() = Host.print("callback onBannerShow")
        override fun onBannerShowFail(error: String) = Host.print("callback onBannerShowFail('$error')")
        override fun onBannerRemoved() = Host.print("callback onBannerRemoved")
        override fun onCardAdShow() = Host.print("callback onCardAdShow")
        override fun onCardAdShowFail(error: String) = Host.print("callback onCardAdShowFail('$error')")
        override fun onCardAdRemoved() = Host.print("callback onCardAdRemoved")
        override fun onPurchaseSuccess(info: PurchaseInfo) = Host.print("callback onPurchaseSuccess($info)")
        override fun onPurchaseFail(productId: String, code: Int, message: String, detail: String) =
            Host.print("callback onPurchaseFail($productId, $code, $message, '$detail')")
        override fun onAdjustCallBack(isSuccess: Boolean) = Host.print("callback onAdjustCallBack($isSuccess)")
        override fun onProductsFetched(products: List<ProductInfo>) = Host.print("callback onProductsFetched($products)")
        override fun onPurchasedProductsFetched(type: ProductType, purchases: List<PurchaseInfo>) =
            Host.print("callback onPurchasedProductsFetched($type, $purchases)")
        override fun onShareCallBack(isSuccess: Boolean, msg: String) =
            Host.print("callback onShareCallBack($isSuccess, '$msg')")
        override fun onFbSuccess(info: FaceBookInfo) = Host.print("callback onFbSuccess($info)")
        override fun onFCMTokenCallBack(isSuccess: Boolean, token: String?, error: String?) =
            Host.print("callback onFCMTokenCallBack($isSuccess, $token, $error)")
        override fun onFbCancel() = Host.print("callback onFbCancel")
        override fun onFbError(msg: String) = Host.print("callback onFbError('$msg')")
        override fun onReviewTriggerFail(error: String) = Host.print("callback onReviewTriggerFail('$error')")
    }

    /**
     * Makes one call and prints what came back. The host runs under Robolectric: the work a call
     * posts to the main thread (and [waitMs] of delayed work) runs here too, so that its callbacks
     * and failures print next to the call instead of ending the host.
     */
    private fun call(name: String, waitMs: Long = 0, block: () -> Any?) {
        // The block's failure is caught separately from the idle below, so a call that throws
        // still has its already-posted work run and printed.
        try {
            val result = block()
            // A block whose last expression returns nothing yields Unit, printed as "returned";
            // any other value, null included, is printed in quotes.
            Host.print("$name -> ${if (result == Unit) "returned" else "'$result'"}")
        } catch (e: Throwable) {
            Host.print("$name -> threw $e")
        }
        try {
            // Advances the looper clock by waitMs and runs every task due by then. With the
            // default 0 only work posted for now runs; delayed tasks stay queued for a later step
            // or for the runner's idle.
            ShadowLooper.idleMainLooper(waitMs, TimeUnit.MILLISECONDS)
        } catch (e: Throwable) {
            Host.print("$name, its posted work -> threw $e")
        }
    }

    @JvmStatic
    fun run(activity: Activity) {
        val app = activity.application
        val sdk = WCommercialSDK

        // A harmless mistake the SDK checks for: using it before init.
        call("getGaId() before init") { sdk.getGaId() }
        // SdkCore.vibrate only logs and returns while sdkStarted is false, so before init nothing
        // vibrates.
        call("vibrate(150) before init") { sdk.vibrate(150L) }

        call("setOpenLog(true)") { sdk.setOpenLog(true) }
        // init has to come before registerSDKCallBack, because SdkCore.initAds returns early with
        // a log while the SDK has not been started.
        call("init(app)") { sdk.init(app) }
        // No callback is registered yet, so a card refused because ads were not requested has
        // nobody to tell. This call also starts the 800 ms card window that the sleep below waits
        // out.
        call("showCardAd(640x360) before registerSDKCallBack") {
            sdk.showCardAd(WCardAdSize.SIZE640X360, 8, 16, 8, 16, 1f)
        }
        // From here on, refusals and ad events reach callBack and print as callback lines.
        call("registerSDKCallBack") { sdk.registerSDKCallBack(activity, callBack) }

        // Banner requests are posted to the handler only after ads were requested, so whatever
        // they print comes from the idle inside call.
        call("showBannerAd()") { sdk.showBannerAd() }
        call("showBannerAd(1)") { sdk.showBannerAd(1) }
        call("hideBannerAd()") { sdk.hideBannerAd() }
        // Interstitial and reward requests pass an 800 ms repeat check and per-type rules before
        // anything is posted. A refusal comes back through the matching ShowFail callback.
        call("showInterAd()") { sdk.showInterAd() }
        Thread.sleep(850) // the SDK skips a second card request within 800 ms
        call("showCardAd(300x250)") { sdk.showCardAd(WCardAdSize.SIZE300X250, 0, 40, 0, 40, 0.9f) }
        call("hideCardAd()") { sdk.hideCardAd() }
        call("showRewardAd()") { sdk.showRewardAd() }

        // 1900 ms of looper time covers work posted up to that far ahead, such as the permission
        // request SdkCore.launchWithIntent posts 1800 ms later, so it runs and prints within this
        // step.
        call("initFirebaseMessage", waitMs = 1900) { sdk.initFirebaseMessage(activity, Intent(activity, activity.javaClass)) }
        // Request code 999 is the one SdkCore.onPermissionResult handles. The granted and denied
        // pair exercises both of its branches; any other code would be ignored.
        call("onRequestPermissionsResult(999, granted)") {
            sdk.onRequestPermissionsResult(999, arrayOf("android.permission.POST_NOTIFICATIONS"),
                intArrayOf(PackageManager.PERMISSION_GRANTED))
        }
        call("onRequestPermissionsResult(999, denied)") {
            sdk.onRequestPermissionsResult(999, arrayOf("android.permission.POST_NOTIFICATIONS"),
                intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        // Only fetches made with showCallback true reach onFCMTokenCallBack; the fetch inside
        // requestNotificationPermission passes false.
        call("requestFCMToken()") { sdk.requestFCMToken() }

        // Each purchase posts the loading dialog first in SdkCore.purchase. The billing result, if
        // any, comes back as onPurchaseSuccess or onPurchaseFail.
        call("purchase(coins_100)") { sdk.purchase(activity, "coins_100") }
        call("purchase(remove_ads)") { sdk.purchase(activity, "remove_ads") }
        call("subscribe(vip_monthly)") { sdk.subscribe(activity, "vip_monthly") }
        // These queries come after the purchase attempts, so their answers show whether those
        // attempts changed the SDK's purchase state.
        call("isNonConsumablePurchased(remove_ads)") { sdk.isNonConsumablePurchased("remove_ads") }
        call("isSubscribeValid(vip_monthly)") { sdk.isSubscribeValid("vip_monthly") }
        call("getProductList()") { sdk.getProductList() }
        call("getPurchaseInfoList()") { sdk.getPurchaseInfoList() }

        call("requestReview") { sdk.requestReview(activity) }
        call("showMediationDebugger()") { sdk.showMediationDebugger() }
        call("shareMessage(SYSTEM)") { sdk.shareMessage("Host game", "Play with me!", ShareMethod.SYSTEM) }
        call("shareMessage(FACEBOOK)") { sdk.shareMessage("Host game", "New high score: 4200", ShareMethod.FACEBOOK) }
        // Null data with RESULT_CANCELED. SdkCore.onActivityResult hands it to the Facebook
        // callback manager when one exists, and always to ShareHelper.
        call("onActivityResult(7, RESULT_CANCELED)") { sdk.onActivityResult(7, Activity.RESULT_CANCELED, null) }

        call("loginFB()") { sdk.loginFB() }
        call("getFaceBookInfo()") { sdk.getFaceBookInfo() }

        call("vibrate(200)") { sdk.vibrate(200L) }
        // Standard Vibrator pattern semantics: alternating off and on durations in ms. Repeat -1
        // plays the pattern once, while 0 loops from index 0 until vibrateCancel.
        call("vibrate([0,100,50,100], -1)") { sdk.vibrate(longArrayOf(0, 100, 50, 100), -1) }
        call("vibrate([0,300,200], 0)") { sdk.vibrate(longArrayOf(0, 300, 200), 0) }
        call("vibrateCancel()") { sdk.vibrateCancel() }

        // Asked again after init, for comparison with the answer given before it.
        call("getGaId()") { sdk.getGaId() }
        call("getOnlineConfig()") { sdk.getOnlineConfig() }
        call("getUserPropertyCampaign()") { sdk.getUserPropertyCampaign() }
        call("getUserPropertyCreative()") { sdk.getUserPropertyCreative() }

        // Lifecycle forwarding called by hand, the way an app's own onPause and onResume would
        // call it.
        call("onPause") { sdk.onPause(activity) }
        call("onResume") { sdk.onResume(activity) }

        call("StatisticsUtils.trackEvent(level_up, {level:3})") { StatisticsUtils.trackEvent("level_up", "{\"level\":3}") }
        call("StatisticsUtils.trackLevelWin(3)") { StatisticsUtils.trackLevelWin(3) }
        call("AdjustTrackUtils.trackEvent(abc123)") { AdjustTrackUtils.trackEvent(AdjustEvent("abc123")) }
        // Passes null to show how the tracker handles a missing event; call prints either a return
        // or a throw.
        call("AdjustTrackUtils.trackEvent(null)") { AdjustTrackUtils.trackEvent(null) }

        // The worker's startWork future is waited on, so its Result prints as this step's return
        // value.
        call("MyWorker (as WorkManager runs it)") { runWorker(app) }

        // Read, set, read again and reset, so the log shows the flag round-tripping and the host
        // ends with splash ads not disabled.
        call("isSplashAdDisable()") { sdk.isSplashAdDisable() }
        call("setSplashAdDisable(true)") { sdk.setSplashAdDisable(true) }
        call("isSplashAdDisable()") { sdk.isSplashAdDisable() }
        call("setSplashAdDisable(false)") { sdk.setSplashAdDisable(false) }
        call("onDestroy()") { sdk.onDestroy() }
    }

    /**
     * WorkerParameters needs a ListenableFuture<Void> from both updaters. An already-completed
     * future of null is the only value Void allows, and the cast is unchecked because Kotlin types
     * it as Void?.
     */
    @Suppress("UNCHECKED_CAST")
    private fun done(): ListenableFuture<Void> = Futures.immediateFuture<Void?>(null) as ListenableFuture<Void>

    private fun runWorker(context: Context): Any? {
        // Tasks given to this executor run on the calling thread, so work the worker submits
        // through its background executor finishes inside this call.
        val direct = Executor { it.run() }
        // The arguments, in order: a fresh id, empty input, no tags, default runtime extras, run
        // attempt 0 and generation 0. Then the direct executor, plain and wrapped as the task
        // executor, the default worker factory, and updaters that complete at once without
        // recording progress or foreground info.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            direct, WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> done() },
            ForegroundUpdater { _, _, _ -> done() }
        )
        // Instantiates MyWorker by class name the way WorkManager would, falling back to the
        // default factory.
        val worker = WorkerFactory.getDefaultWorkerFactory()
            .createWorkerWithDefaultFallback(context, MyWorker::class.java.name, params)
        // The ?. chain turns a null worker or future into a null return. get() blocks until the
        // work completes and gives back its Result.
        return worker?.startWork()?.get()
    }
}
