/*
 * Decides whether to show an app-open ad when the app comes to the foreground, loads that ad from
 * a rotating list of configured unit ids, and passes its show and close events on to tracking and
 * to the host callback. registerLifecycle has to run first so that onMoveToForeground fires on
 * each return to the foreground; after 300 ms it raises a stored counter and calls prepareSplash.
 * prepareSplash checks flags, the rule list from AdConfigCache and stored counts, then either
 * calls showSplash or only preloads. showSplash shows a ready ad or starts loadSplashAd with
 * auto-show, and the load listener shows the ad once it arrives. The singleton keeps the loader,
 * the pendingShow, paused, showing and attribution-wait flags and the last placement as shared
 * mutable state.
 */
package com.example.ad_lib.ad

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import ad.card.SdkCore
import ad.card.AdSlotManager
import ad.card.AdTypeKeys
import ads.AppOpenAdLoader
import ads.AdsProvider
import app.config.AdConfigCache
import app.tracking.AdConstants
import app.tracking.AdPreferences
import app.tracking.Logger
import app.tracking.ThinkingTracker
import strings.StringDecoder
import com.adjust.sdk.Adjust
import event.AdBinder
import event.AdEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 开屏广告管理器
 *
 * 负责开屏广告的加载、策略判定，以及 App 回到前台时的自动弹出。
 */
object SplashManager : LifecycleObserver {

    /** 当前加载/展示的广告实例 */
    private var splashAd: AppOpenAdLoader? = null

    /** 加载完成后是否自动展示 */
    private var pendingShow = false

    /** 是否处于暂停状态 */
    private var paused = false

    /** 是否正在展示广告 */
    private var showing = false

    /** 是否等待 Adjust 归因回调 */
    private var waitingForAttribution = false

    /** 当前广告位标识 */
    private var currentPlacement = StringDecoder.decode("", "")

    /**
     * 释放广告资源
     */
    private fun releaseSplashAd() {
        // Dropping the reference is the only cleanup done here; isSplashReady then reports false
        // until a newly assigned loader reports an available ad.
        splashAd = null
    }

    /**
     * 加载广告但不展示（预加载下一条广告）
     */
    private fun reloadWithoutShowing() {
        // Runs after a close or a show failure so an ad can be ready next time; passing false
        // clears pendingShow, so this load's onAdLoaded does not show it.
        loadSplashAd(false)
    }

    /**
     * 展示指定广告位的广告
     *
     * @param placement 广告位标识
     */
    fun showPlacement(placement: String) {
        // This is the public entry point, and onAdLoaded re-enters here with currentPlacement;
        // preload is false, so showSplash skips its extra log.
        showSplash(false, placement)
    }

    /**
     * 设置正在展示广告的标志位
     *
     * @param isShowing 是否正在展示广告
     */
    private fun setShowing(isShowing: Boolean) {
        // Set true only in onAdShown and false on close or show failure; prepareSplash refuses to
        // run while it is true.
        showing = isShowing
    }

    /**
     * 展示广告；广告未就绪时先加载，加载完成后自动展示
     *
     * @param preload 为 true 时额外输出一条日志
     * @param placement 广告位标识
     */
    private fun showSplash(preload: Boolean, placement: String) {
        // Stored before any check so that a load started below can show the same placement from
        // onAdLoaded.
        currentPlacement = placement

        if (preload) {
            Logger.log(StringDecoder.decode("", ""))
        }

        // 首次运行时拦截该广告位的展示请求
        if (StringDecoder.decode("", "") == currentPlacement
            && SdkCore.isFirstRun
        ) {
            // Only one decoded placement key is blocked on first run. Other placements continue,
            // but loadSplashAd also refuses on first run, so they can only show an ad that is
            // already loaded.
            Logger.log(StringDecoder.decode("", ""))
            ThinkingTracker.trackEventByTypeDefaults(AdConstants.SHOW_FAILED, code = 999999, appId = StringDecoder.decode("", ""))
            return
        }

        // With no ready ad this becomes a load with auto-show; the placement is not passed on but
        // read back from currentPlacement in onAdLoaded.
        if (isSplashReady()) {
            splashAd?.showAd(placement)
        } else {
            loadSplashAd(true)
        }
    }

    /**
     * 加载广告
     *
     * @param autoShow 是否在加载完成后自动展示
     */
    private fun loadSplashAd(autoShow: Boolean) {

        // Set before any early return, so even a rejected call overwrites the auto-show choice of
        // an earlier load that is still in flight, because every listener reads this shared flag.
        pendingShow = autoShow

        // 首次运行时拦截
        if (SdkCore.isFirstRun) {
            Logger.log(StringDecoder.decode("", ""))
            ThinkingTracker.trackEventByTypeDefaults(AdConstants.LOAD_FAILED, code = 999999, appId = StringDecoder.decode("", ""))
            return
        }
        // An already available ad is kept rather than replaced, so a later showSplash can use it;
        // this path is still tracked as a load failure.
        if (splashAd?.isAdAvailable() == true) {
            Logger.log(StringDecoder.decode("", ""))
            ThinkingTracker.trackEventByTypeDefaults(AdConstants.LOAD_FAILED, code = 999999, appId = StringDecoder.decode("", ""))
            return
        }

        // 从 AdConfigCache 获取开屏广告位配置
        val adSlots = AdConfigCache.getSplashIds()
        if (adSlots.isNullOrEmpty()) {
            Logger.log(StringDecoder.decode("", ""))
            ThinkingTracker.trackEventByTypeDefaults(AdConstants.LOAD_FAILED, code = 999999, appId = StringDecoder.decode("", ""))
            return
        }

        // 轮询选择广告 ID
        val loadIndex = AdPreferences.getInstance().getInt(StringDecoder.decode("", ""))
        // Round-robin: the stored counter rises by one on every attempt that gets this far, and
        // the modulo picks the slot. For example, counter 7 with 3 slots picks index 1 and stores
        // 8.
        val idIndex = loadIndex % adSlots.size
        AdPreferences.getInstance().putInt(loadIndex + 1, StringDecoder.decode("", ""))

        val splashIdBean = adSlots[idIndex]
        val splashId = splashIdBean.splashId
        // The counter has already advanced, so a slot with an empty id is passed over on the next
        // attempt rather than retried.
        if (TextUtils.isEmpty(splashId)) {
            Logger.log(StringDecoder.decode("", ""))
            ThinkingTracker.trackEventByTypeDefaults(AdConstants.LOAD_FAILED, code = 999999, appId = StringDecoder.decode("", ""))
            return
        }

        Logger.log(StringDecoder.decode("", "") + splashId)

        // 创建广告实例
        val ad = AppOpenAdLoader()
        // The loader is assigned before its load completes, so splashAd is non-null during the
        // load and readiness depends on isAdAvailable, not on null.
        splashAd = ad
        ad.loadAd(splashId.trim(), object : AdEventListener {

            override fun onLoadRequested(adUnitId: String) {
                Logger.logWithTag(Logger.TAG, StringDecoder.decode("", ""))
                ThinkingTracker.trackEventByTypeDefaults(AdConstants.LOAD_REQUESTED)
            }

            override fun onLoadFailed(errorCode: Int?, error: String, ecpm: Float?) {
                // Clearing pendingShow keeps a later successful load from showing an ad nobody
                // asked for; splashAd still holds this loader until the next loadSplashAd replaces
                // it.
                pendingShow = false
                Logger.logWithTag(Logger.TAG, StringDecoder.decode("", "") + errorCode + StringDecoder.decode("", "") + error)
                ThinkingTracker.trackEventByTypeDefaults(AdConstants.LOAD_FAILED, appId = error, code = errorCode)
                ThinkingTracker.trackEventByTypeDefaults(AdConstants.LOAD_ERROR, revenue = ecpm)
            }

            override fun onAdLoaded(binder: AdBinder?, ecpm: Float?) {
                Logger.logWithTag(Logger.TAG, StringDecoder.decode("", "") + ecpm + StringDecoder.decode("", ""))
                ThinkingTracker.trackEventByTypeDefaults(AdConstants.LOAD_SUCCESS, ecpm)
                // Only loads started from showSplash (autoShow true) show here. They go through
                // showPlacement, so the first-run and readiness checks run again.
                if (pendingShow) {
                    showPlacement(currentPlacement)
                }
            }

            override fun onNoFill() {
                Logger.logWithTag(Logger.TAG, StringDecoder.decode("", ""))
                ThinkingTracker.trackEventByTypeDefaults(AdConstants.NO_FILL)
            }

            override fun onShowRequested(placement: String) {
                Logger.logWithTag(Logger.TAG, StringDecoder.decode("", ""))
                ThinkingTracker.trackEventByTypeDefaults(AdConstants.SHOW_STARTED)
            }

            override fun onAdShown(placement: String) {
                // Marks the ad as on screen so prepareSplash ignores foreground events until a
                // close or a show failure clears the flag.
                setShowing(true)
                val key = AdPreferences.countKey
                // The shown count lives under AdPreferences.countKey; prepareSplash compares it
                // against the show limit in the rules.
                val count = AdPreferences.getInstance().getInt(key) + 1
                AdPreferences.getInstance().putInt(count, key)
                Logger.log(StringDecoder.decode("", "") + count)
                ThinkingTracker.trackEventByTypeDefaults(AdConstants.SHOW_SUCCESS, adFormat = AdTypeKeys.codeOf(currentPlacement))

                // Only two decoded placement keys map to the host's reward-video or interstitial
                // callbacks; postDismissLoading runs only in those branches.
                if (placement == StringDecoder.decode("", "")) {
                    SdkCore.callback?.onRewardVideoShow(AdTypeKeys.codeOf(placement))
                    SdkCore.postDismissLoading()
                } else if (placement == StringDecoder.decode("", "")) {
                    SdkCore.callback?.onInterstitialShow(AdTypeKeys.codeOf(placement))
                    SdkCore.postDismissLoading()
                }
            }

            override fun onShowFailed(errorCode: Int?, error: String, placement: String) {
                Logger.log(StringDecoder.decode("", "") + errorCode + StringDecoder.decode("", "") + error)
                // The loader is dropped before reloadWithoutShowing, so the availability check in
                // loadSplashAd sees null and starts a fresh load instead of returning early.
                releaseSplashAd()
                ThinkingTracker.trackEventByTypeDefaults(AdConstants.SHOW_FAILED, appId = error, code = errorCode)
                setShowing(false)
                reloadWithoutShowing()

                if (placement == StringDecoder.decode("", "")) {
                    SdkCore.callback?.onRewardVideoShowFail(error, AdTypeKeys.codeOf(placement))
                    SdkCore.postDismissLoading()
                } else if (placement == StringDecoder.decode("", "")) {
                    SdkCore.callback?.onInterstitialShowFail(error, AdTypeKeys.codeOf(placement))
                    SdkCore.postDismissLoading()
                }
            }

            override fun onAdClosed(isRewarded: Boolean, adType: String) {
                Logger.log(StringDecoder.decode("", ""))
                // As on show failure, releasing first lets reloadWithoutShowing build a new loader
                // rather than stop at the availability check.
                releaseSplashAd()
                setShowing(false)
                ThinkingTracker.trackEventByTypeDefaults(AdConstants.CLOSED)
                reloadWithoutShowing()

                if (adType == StringDecoder.decode("", "")) {
                    // isRewarded chooses finish or close for the reward-video key; the
                    // interstitial key gets close either way.
                    if (isRewarded) {
                        SdkCore.callback?.onRewardVideoFinish(AdTypeKeys.codeOf(adType))
                    } else {
                        SdkCore.callback?.onRewardVideoClose(AdTypeKeys.codeOf(adType))
                    }
                    SdkCore.postDismissLoading()
                } else if (adType == StringDecoder.decode("", "")) {
                    SdkCore.callback?.onInterstitialClose(AdTypeKeys.codeOf(adType))
                    SdkCore.postDismissLoading()
                }
            }
        })
    }

    /**
     * 开屏广告策略判定
     *
     * 依次检查：首次运行 → 广告是否在展示 → 是否暂停 → 策略配置与计数 → 归因 → 展示
     */
    fun prepareSplash() {


        // 首次运行时不加载广告
        if (SdkCore.isFirstRun) {
            Logger.log(StringDecoder.decode("", ""))
            ThinkingTracker.trackEventByTypeDefaults(AdConstants.LOAD_FAILED, code = 999999, appId = StringDecoder.decode("", ""))
            return
        }

        // 广告正在展示时不触发
        if (showing) {
            // showing stays true from onAdShown until close or show failure, so foreground events
            // during an ad do nothing, not even a preload.
            Logger.log(StringDecoder.decode("", ""))
            ThinkingTracker.trackEventByTypeDefaults(AdConstants.LOAD_FAILED, code = 999999, appId = StringDecoder.decode("", ""))
            return
        }

        // 暂停状态不触发
        if (paused) {
            // paused changes only through setPaused; while it is true, foreground events neither
            // load nor show.
            Logger.log(StringDecoder.decode("", ""))
            ThinkingTracker.trackEventByTypeDefaults(AdConstants.LOAD_FAILED, code = 999999, appId = StringDecoder.decode("", ""))
            return
        }

        // 读取打开计数
        val openCount = AdPreferences.getInstance().getInt(StringDecoder.decode("", ""))

        // 从 AdConfigCache 读取广告策略配置
        val adPolicy = AdConfigCache.getSplashRules()
        // The rule list needs at least four entries: enabled flag, first interval, repeat interval
        // and show limit. An optional fifth entry turns on attribution handling.
        if (adPolicy == null || adPolicy.size < 4) {
            Logger.log(StringDecoder.decode("", ""))
            ThinkingTracker.trackEventByTypeDefaults(AdConstants.LOAD_FAILED, code = 999999, appId = StringDecoder.decode("", ""))
            return
        }

        Logger.log(StringDecoder.decode("", "") + adPolicy)

        // 开关
        val adEnabled = adPolicy[0].toInt()

        // 间隔1
        val advertisingInterval1 = adPolicy[1].toInt()

        // 间隔2
        val advertisingInterval2 = adPolicy[2].toInt()

        // 展示次数上限
        val maxShowCount = adPolicy[3].toInt()

        // 归因判定开关（可选，缺省为 0）
        val landingPageMode = if (adPolicy.size >= 5) adPolicy[4].toInt() else 0

        // 开关检查
        if (adEnabled == 0) {
            Logger.log(StringDecoder.decode("", ""))
            ThinkingTracker.trackEventByTypeDefaults(AdConstants.LOAD_FAILED, code = 999999, appId = StringDecoder.decode("", ""))
            return
        }

        // 间隔1检查
        if (advertisingInterval1 != 0 && openCount < advertisingInterval1 + 1) {
            // Interval 1 holds off the first shows. With interval1 = 2, opens 1 and 2 only
            // preload, and open 3 is the first that can show. Zero turns the check off.
            Logger.log(StringDecoder.decode("", "") + advertisingInterval1 + StringDecoder.decode("", "") + openCount)
            loadSplashAd(false)
            return
        }

        // 间隔2检查
        if (advertisingInterval2 != 0 && openCount != advertisingInterval1 + 1) {
            // After the first showable open, interval 2 spaces the later shows. With interval1 = 2
            // and interval2 = 1, opens 5 and 7 give distance 0 and pass, while 4 and 6 only
            // preload; open 3 skips this check.
            val distance = (openCount - advertisingInterval1 - 1) % (advertisingInterval2 + 1)
            if (distance != 0) {
                Logger.log(StringDecoder.decode("", "") + advertisingInterval2 + StringDecoder.decode("", "") + distance)
                loadSplashAd(false)
                return
            }
        }

        // 展示次数限制检查
        if (maxShowCount != 0) {
            val dailyCount = AdPreferences.getInstance().getInt(AdPreferences.countKey)
            // This is the same stored count that onAdShown raises. Once the limit is reached no
            // preload starts, unlike the interval checks.
            if (dailyCount >= maxShowCount) {
                Logger.log(StringDecoder.decode("", "") + maxShowCount + StringDecoder.decode("", "") + dailyCount)
                return
            }
        }

        Logger.log(StringDecoder.decode("", ""))

        // 归因判定
        if (landingPageMode == 0) {
            Logger.log(StringDecoder.decode("", ""))
            // With attribution mode off, the ad shows straight away under a decoded placement key.
            showSplash(false, StringDecoder.decode("", ""))
        } else {
            // Adjust.getAttribution returns null until attribution is known. In that case only the
            // wait flag is set, and this call loads and shows nothing.
            val attribution = Adjust.getAttribution()
            if (attribution != null) {
                // 已有归因，按 campaign 判定
                waitingForAttribution = false
                val campaign = SdkCore.adjustCampaign
                // Only one decoded campaign value shows the app-open ad. Any other campaign hands
                // off to AdSlotManager, which gets updateAd when its slot is ready and showAd
                // otherwise.
                if (StringDecoder.decode("", "") == campaign) {
                    Logger.log(StringDecoder.decode("", ""))
                    showSplash(false, StringDecoder.decode("", ""))
                } else {
                    Logger.log(StringDecoder.decode("", "") + campaign + StringDecoder.decode("", ""))
                    if (AdSlotManager.isReady(StringDecoder.decode("", ""))) {
                        Logger.log(StringDecoder.decode("", ""))
                        AdSlotManager.updateAd(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    } else {
                        Logger.log(StringDecoder.decode("", ""))
                        AdSlotManager.showAd(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    }
                }
            } else {
                // 等待 Adjust 归因回调
                waitingForAttribution = true
                // The flag is cleared when a later call finds attribution, or when
                // clearAttributionWait runs.
                Logger.log(StringDecoder.decode("", ""))
            }
        }
    }

    /**
     * 设置暂停状态
     */
    fun setPaused(isPaused: Boolean) {
        paused = isPaused
    }

    /**
     * 是否正在等待 Adjust 归因回调
     */
    fun isWaitingForAttribution(): Boolean = waitingForAttribution

    /**
     * 检查开屏广告是否已加载就绪
     */
    fun isSplashReady(): Boolean = splashAd?.isAdAvailable() == true

    /**
     * 清除等待 Adjust 归因回调的标志
     */
    fun clearAttributionWait() {
        waitingForAttribution = false
    }

    // ========== 生命周期绑定 ==========

    /**
     * 注册到 ProcessLifecycleOwner，开始监听 App 前后台切换生命周期事件。
     */
    fun registerLifecycle() {
        // The ads provider is initialized with the application before observing, so it is set up
        // before the first ON_START handler runs.
        AdsProvider.initialize(SdkCore.application)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * 监听 App 从后台回到前台的事件，延迟触发广告判定。
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        ThinkingTracker.trackEventByTypeDefaults(AdConstants.ON_START)
        /* 延迟 300 毫秒后计数并执行判定 */
        CoroutineScope(Dispatchers.Main).launch(Dispatchers.Main) {
            // Each ON_START launches its own coroutine, so two quick foreground events each raise
            // the counter and run prepareSplash after their own delay.
            delay(300)
            // The counter is raised and saved before prepareSplash runs, even when prepareSplash
            // then rejects because of first run, showing or paused.
            val warmCount = AdPreferences.getInstance().getInt(StringDecoder.decode("", "")) + 1
            Logger.log(StringDecoder.decode("", "") + warmCount)
            AdPreferences.getInstance().putInt(warmCount, StringDecoder.decode("", ""))
            prepareSplash()
        }
    }
}
