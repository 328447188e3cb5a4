/*
 * Gives the host app one object for ads, purchases, vibration, Facebook login, device ids and
 * Activity lifecycle handling. It holds no state of its own: almost every method forwards to
 * SdkCore, BillingManager, AdPreferences or a helper object. init only hands the Application to
 * SdkCore, and ad setup with the host's callback happens in registerSDKCallBack through
 * SdkCore.initAds. Several methods check SdkCore.sdkStarted first, and before the SDK has started
 * they only log and return. Lifecycle and result methods relay the host Activity's callbacks to
 * SdkCore.
 */
package com.example.ad_lib.sdk

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import strings.StringDecoder
import ad.card.SdkCore
import com.example.ad_lib.sdk.bean.FaceBookInfo
import com.example.ad_lib.sdk.bean.WCardAdSize
import com.example.ad_lib.sdk.enums.ShareMethod
import com.example.ad_lib.sdk.models.ProductInfo
import com.example.ad_lib.sdk.models.PurchaseInfo
import app.billing.BillingManager
import app.config.AdConfigCache
import app.network.NetworkMonitor
import app.tracking.AdPreferences
import app.tracking.ContextHolder
import app.tracking.JsonParser
import app.tracking.Logger
import app.tracking.VibrationHelper
import login.FacebookLogin
import java.util.ArrayList

/**
 * 广告SDK门面类，提供统一接口访问AdManager功能。
 *
 * 使用示例:
 * WCommercialSDK.INSTANCE.init(application);
 */
object WCommercialSDK {

    // ----------------------- 初始化方法 -----------------------

    /**
     * 初始化SDK
     * @param application 应用上下文
     */
    fun init(application: Application) {
        SdkCore.init(application)
    }


    // ----------------------- 广告展示方法 -----------------------

    /**
     * 显示横幅广告
     */


    fun showBannerAd() {
        // The overload without arguments uses banner type 0.
        SdkCore.showBannerAd(0)
    }

    /**
     * 显示横幅广告（指定类型）
     * @param type 横幅广告类型
     */
    fun showBannerAd(type: Int) {
        SdkCore.showBannerAd(type)
    }

    /**
     * 隐藏横幅广告
     */
    fun hideBannerAd() {
        SdkCore.hideBanner()
    }

    /**
     * 显示插屏广告
     */
    fun showInterAd() {
        SdkCore.showInterstitial()
    }

    /**
     * 显示卡片广告
     */
    fun showCardAd(
            size: WCardAdSize,
            marginLeft: Int,
            marginTop: Int,
            marginRight: Int,
            marginBottom: Int,
            alpha: Float
    ) {
        SdkCore.showCardAd(size, marginLeft, marginTop, marginRight, marginBottom, alpha)
    }

    /**
     * 隐藏卡片广告
     */
    fun hideCardAd() {
        SdkCore.hideCard()
    }

    /**
     * 显示激励视频广告
     */
    fun showRewardAd() {
        SdkCore.showRewardVideo()
    }

    // ----------------------- 内购相关方法 -----------------------

    /**
     * 初始化 Firebase 消息
     * @param activity 当前Activity
     * @param intent 意图参数
     */
    fun initFirebaseMessage(activity: Activity, intent: Intent) {
        // Forwards the activity and its launching intent to SdkCore.launchWithIntent.
        SdkCore.launchWithIntent(activity, intent)
    }

    /**
     * 发起购买
     * @param activity 当前Activity
     * @param productId 商品ID
     */
    fun purchase(activity: Activity, productId: String) {
        SdkCore.purchase(activity, productId)
    }

    /**
     * 订阅商品
     * @param activity 当前Activity
     * @param productId 订阅商品ID
     */
    fun subscribe(activity: Activity, productId: String) {
        SdkCore.subscribe(activity, productId)
    }

    /**
     * 检查非消耗品是否已购买
     * @param productId 商品ID
     * @return true: 已购买, false: 未购买
     */
    fun isNonConsumablePurchased(productId: String): Boolean {
        return SdkCore.isSensitiveWord(productId)
    }

    /**
     * 检查订阅是否有效
     * @param productId 订阅ID
     * @return true: 有效, false: 无效
     */
    fun isSubscribeValid(productId: String): Boolean {
        return SdkCore.isSensitiveText(productId)
    }

    // ----------------------- 广告场景相关方法 -----------------------

    /**
     * 是否不显示启动插屏
     * @return true: 不显示, false: 显示
     */
    fun isSplashAdDisable(): Boolean {
        return SdkCore.isFirstRun
    }

    /**
     * 设置启动广告开关
     * @param disable true: 禁用启动广告, false: 启用启动广告
     */
    fun setSplashAdDisable(disable: Boolean) {
        val context = SdkCore.application
        AdPreferences.getInstance().putBoolean(disable, StringDecoder.decode("", ""))
    }

    /**
     * 设置日志开关
     * @param isOpen true: 打开日志, false: 关闭日志
     */
    fun setOpenLog(isOpen: Boolean) {
        SdkCore.debugMode = isOpen
    }

    // ----------------------- 回调相关方法 -----------------------

    /**
     * 注册SDK回调
     * @param activity 当前Activity
     * @param callBack 回调接口
     */
    fun registerSDKCallBack(activity: Activity, callBack: WCommercialSDKCallBack) {
        // The activity and callback reach SdkCore together here, so this call, not init, starts ad
        // setup.
        SdkCore.initAds(activity, callBack)
    }

    // ----------------------- 三方功能方法 -----------------------

    /**
     * 请求原生的 Google Play 评价弹窗
     */
    fun requestReview(activity: Activity) {
        SdkCore.requestReview(activity)
    }

    /**
     * 显示三方调试器
     */
    fun showMediationDebugger() {
        SdkCore.showMediationDebugger()
    }

    /**
     * 分享消息
     * @param title 分享标题
     * @param message 分享内容
     * @param method 分享方式
     */
    fun shareMessage(title: String, message: String, method: ShareMethod) {
        SdkCore.shareContent(title, message, method)
    }

    /**
     * 触发设备振动（单次）
     * @param milliseconds 震动时长（毫秒）
     */
    fun vibrate(milliseconds: Long) {
        // Before SdkCore reports it has started, nothing vibrates and nothing is thrown; only a
        // log line is written.
        if (!SdkCore.sdkStarted) {
            val message = StringDecoder.decode(
                "",
                ""
            )
            Logger.logWithTag(Logger.TAG, message)
            return
        }

        VibrationHelper.vibrate(SdkCore.application, milliseconds)
    }

    /**
     * 触发设备振动（重复模式）
     * @param pattern 震动模式数组
     * @param repeat 循环起始位置
     */
    fun vibrate(pattern: LongArray, repeat: Int) {
        // This overload has no sdkStarted check; the pattern and repeat index go straight to
        // SdkCore.vibrate.
        SdkCore.vibrate(pattern, repeat)
    }

    /**
     * 取消所有设备振动
     */
    fun vibrateCancel() {
        // Same started guard as the single vibration: before start, only a log line is written.
        if (!SdkCore.sdkStarted) {
            val message = StringDecoder.decode(
                "",
                ""
            )
            Logger.logWithTag(Logger.TAG, message)
            return
        }
        VibrationHelper.cancel(SdkCore.application)
    }

    fun loginFB(){
        // Before the SDK has started, no login is attempted and only a log line is written.
        if (!SdkCore.sdkStarted) {
            val message = StringDecoder.decode(
                "",
                ""
            )
            Logger.logWithTag(Logger.TAG, message)
            return
        }
        val activity = SdkCore.currentActivityRef.get()
        // If the reference currently holds no activity, login is skipped with no log line.
        if(activity != null){
            FacebookLogin.login(activity)
        }
    }

    fun getFaceBookInfo(): FaceBookInfo? {
        val context = SdkCore.application

        // 从缓存中获取
        val cachedJson: String? =AdPreferences.getInstance().prefs.getString(StringDecoder.decode("", ""), null)
        // TextUtils.isEmpty treats null and an empty string alike, so an absent or blank cache
        // returns null without a parse attempt.
        if (!TextUtils.isEmpty(cachedJson)) {
            // Parsing is left to JsonParser; the cached JSON becomes a FaceBookInfo instance.
            return JsonParser.fromJson(cachedJson, FaceBookInfo::class.java)
        }
        return null
    }


    /**
     * 获取 GAID
     */
    fun getGaId(): String? {
        if (!SdkCore.sdkStarted) {
            Logger.logWithTag(Logger.TAG, StringDecoder.decode("", ""))
            // Before start, the result is an empty string, not null; after start, it can still be
            // null when neither memory nor preferences hold an id.
            return ""
        }

        // ContextHolder.gaId acts as an in-memory cache, filled from preferences only while it is
        // null or empty; once it is set, later calls skip the preference lookup.
        if (TextUtils.isEmpty(ContextHolder.gaId)) {
            ContextHolder.gaId =
                AdPreferences.getInstance().prefs.getString(StringDecoder.decode("", ""), null)
        }
        return ContextHolder.gaId
    }

    /**
     * 获取在线配置
     * @return 配置字符串
     */
    fun getOnlineConfig(): String? {
        val context = SdkCore.application
        // Delegates to AdConfigCache.readAssetJson; this method makes no network call.
        return AdConfigCache.readAssetJson()
    }

    // ----------------------- 生命周期方法 -----------------------

    /**
     * 处理Activity结果
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 结果数据
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        SdkCore.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 处理应用销毁
     */
    fun onDestroy() {
        // The timer is null if attribution timing never began, so cancel runs only when a timer
        // exists.
        val attributionTimer: CountDownTimer? = SdkCore.attributionTimer
        if (attributionTimer != null) {
            attributionTimer.cancel()
        }

        // After the timer is cancelled, billing restorePurchases runs and then network monitoring
        // stops, in that order.
        BillingManager.restorePurchases()
        NetworkMonitor.stopMonitoring()
    }


    /**
     * 处理Activity暂停
     * @param activity 当前Activity
     */
    fun onPause(activity: Activity) {
        // Pause and resume only forward the activity to SdkCore's IronSource handlers.
        SdkCore.pauseIronSource(activity)
    }

    /**
     * 处理Activity恢复
     * @param activity 当前Activity
     */
    fun onResume(activity: Activity) {
        SdkCore.resumeIronSource(activity)
    }

    /**
     * 处理权限请求结果
     * @param requestCode 请求码
     * @param permissions 权限数组
     * @param grantResults 授权结果数组
     */
    fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // The permission arrays are passed through unchanged.
        SdkCore.onPermissionResult(requestCode, permissions, grantResults)
    }

    // ----------------------- 业务方法 -----------------------

    /**
     * 获取商品列表
     * @return 商品列表（可能为空）
     */
    fun getProductList(): List<ProductInfo?>? {
        val context = SdkCore.application
        // Nothing is filtered here; the value is whatever BillingManager.fetchedProducts holds,
        // possibly null.
        return BillingManager.fetchedProducts
    }

    /**
     * 获取所有购买信息
     * @return 购买信息列表（可能为空）
     */
    fun getPurchaseInfoList(): List<PurchaseInfo?>? {
        val context = SdkCore.application
        // A new list is built on each call, so callers can modify it; in-app purchases come first,
        // then subscriptions, and the result is never null despite the nullable return type.
        val result: MutableList<PurchaseInfo?> = ArrayList<PurchaseInfo?>()

        val inAppPurchases = BillingManager.inAppPurchases
        // The empty checks only skip addAll calls that would add nothing; two empty sources give
        // an empty list.
        if (!inAppPurchases.isEmpty()) {
            result.addAll(inAppPurchases)
        }

        val subscriptionPurchases = BillingManager.subscriptionPurchases
        if (!subscriptionPurchases.isEmpty()) {
            result.addAll(subscriptionPurchases)
        }

        return result
    }

    /**
     * 获取广告系列标识
     * @return 系列标识字符串
     */
    fun getUserPropertyCampaign(): String {
        // Campaign and creative values are read straight from SdkCore fields, with no caching or
        // defaulting here.
        return SdkCore.adjustCampaign
    }

    /**
     * 获取广告创意标识
     * @return 创意标识字符串
     */
    fun getUserPropertyCreative(): String {
        return SdkCore.adjustCreative
    }

    /**
     * 请求 FCM Token
     */
    fun requestFCMToken() {
        // Always passes true to SdkCore.fetchFcmToken; this method adds no other logic.
        SdkCore.fetchFcmToken(true)
    }

}
