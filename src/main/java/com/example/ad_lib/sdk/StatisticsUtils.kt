/*
 * Sends analytics events and user properties to the ThinkingAnalytics SDK held by ThinkingTracker,
 * first parsing JSON text or building a small JSON payload. Every send uses a null-safe call on
 * ThinkingTracker.getSdk(), so calls made before the tracker exists are dropped without error.
 * getThinkingAnalyticsSDK is the only method here that can create the tracker, lazily from the
 * config SdkCore loads. The level helpers all follow one pattern: one property holding the level
 * id offset by 100000, sent under one named event.
 */
package com.example.ad_lib.sdk

import strings.StringDecoder
import ad.card.SdkCore
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.example.ad_lib.sdk.bean.SDKConfig
import com.example.ad_lib.sdk.bean.ThinkingConfig
import app.tracking.ThinkingTracker
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

/**
 * 统计工具类
 */
object StatisticsUtils {

    fun trackEvent(eventName: String, properties: String) {
        try {
            // Malformed text throws JSONException, which is caught below, so the event is dropped
            // and only a stack trace is printed.
            val jsonObject = JSONObject(properties)
            ThinkingTracker.getSdk()?.track(eventName, jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun trackUserProperty(properties: String) {
        try {
            // Same parsing rule as trackEvent: invalid JSON means no user properties are set.
            val jsonObject = JSONObject(properties)
            ThinkingTracker.getSdk()?.user_set(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun trackEvent(eventName: String) {
        // The event goes out with an empty property object rather than null.
        val jsonObject = JSONObject()
        ThinkingTracker.getSdk()?.track(eventName,jsonObject)
    }
    fun trackUserProperty(jsonObject: JSONObject){
        try {

            ThinkingTracker.getSdk()?.user_set(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 获取ThinkingAnalytics实例
     */
    fun getThinkingAnalyticsSDK(): ThinkingAnalyticsSDK? {
        // Initialises the tracker only when no instance exists yet; a null SDKConfig or a null
        // thConfig leaves it uninitialised, and null is returned.
        if(ThinkingTracker.sdk == null){
            val config: SDKConfig? = SdkCore.loadConfig()
            if(config != null){
                val thConfig: ThinkingConfig? = config.thConfig
                if(thConfig != null){
                    ThinkingTracker.init(SdkCore.application, thConfig)
                }
            }
        }
        // Reads the field again, so the caller gets the instance that init just created, or null
        // if init was skipped.
        return ThinkingTracker.sdk
    }

    // 获取格式化时间（使用公用方法）
    fun getTimeByDate(date: Date): String {
        return ThinkingTracker.formatTime(date)
    }
    fun getTimeByTimeMillis(timeMillis:Long):String{
        // Wraps the epoch milliseconds in a Date so both overloads share
        // ThinkingTracker.formatTime.
        return ThinkingTracker.formatTime(Date(timeMillis))
    }

    /**
     * 记录关卡开始事件
     */
    fun trackLevelStart(levelId: Int) {
        val jsonObject = JSONObject()
        try {
            // The id is offset by 100000, e.g. levelId 7 is sent as 100007; Int arithmetic wraps
            // negative for levelId above Int.MAX_VALUE - 100000.
            jsonObject.put(StringDecoder.decode("", ""), 100000 + levelId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The event is tracked even if the put above failed, in which case it carries an empty
        // property object.
        ThinkingTracker.getSdk()?.track(StringDecoder.decode("", ""), jsonObject)
    }

    /**
     * 记录关卡失败事件
     */
    fun trackLevelFail(levelId: Int) {
        val jsonObject = JSONObject()
        try {
            // Same offset as the start event: levelId 12 is sent as 100012.
            jsonObject.put(StringDecoder.decode("", ""), 100000 + levelId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ThinkingTracker.getSdk()?.track(StringDecoder.decode("", ""), jsonObject)
    }

    /**
     * 记录进入关卡事件
     */
    fun trackLevelEnter(levelId: Int) {
        val jsonObject = JSONObject()
        try {
            // Offset by 100000 as in the other level events.
            jsonObject.put(StringDecoder.decode("", ""), 100000 + levelId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ThinkingTracker.getSdk()?.track(StringDecoder.decode("", ""), jsonObject)
    }

    /**
     * 记录关卡道具相关事件
     */
    fun trackLevelProp(levelId: Int) {
        val jsonObject = JSONObject()
        try {
            // Offset by 100000 as in the other level events.
            jsonObject.put(StringDecoder.decode("", ""), 100000 + levelId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ThinkingTracker.getSdk()?.track(StringDecoder.decode("", ""), jsonObject)
    }

    /**
     * 记录关卡重试事件
     */
    fun trackLevelRetry(levelId: Int) {
        val jsonObject = JSONObject()
        try {
            // Offset by 100000, so levelId 0 is sent as 100000.
            jsonObject.put(StringDecoder.decode("", ""), 100000 + levelId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ThinkingTracker.getSdk()?.track(StringDecoder.decode("", ""), jsonObject)
    }

    /**
     * 记录关卡复活事件
     */
    fun trackLevelRevive(levelId: Int) {
        val jsonObject = JSONObject()
        try {
            // Offset by 100000 as in the other level events.
            jsonObject.put(StringDecoder.decode("", ""), 100000 + levelId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ThinkingTracker.getSdk()?.track(StringDecoder.decode("", ""), jsonObject)
    }

    /**
     * 记录关卡胜利事件
     */
    fun trackLevelWin(levelId: Int) {
        val jsonObject = JSONObject()
        try {
            // Offset by 100000, so levelId 45 is sent as 100045.
            jsonObject.put(StringDecoder.decode("", ""), 100000 + levelId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ThinkingTracker.getSdk()?.track(StringDecoder.decode("", ""), jsonObject)
    }

}
