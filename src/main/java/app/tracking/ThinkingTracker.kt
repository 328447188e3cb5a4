/*
 * Wraps a lazily created ThinkingAnalyticsSDK instance and turns plain calls into tracked events
 * or set-once user properties, each built as a JSONObject whose keys and event names come from
 * StringDecoder. Every tracking path reaches the SDK through getSdk(), which runs init() with the
 * config SdkCore has loaded the first time sdk is null; with no config, the tracking call does
 * nothing. init() configures TDConfig, stores the instance, then logs, logs in and registers a
 * per-event time-zone super property. startTimeMillis is shared state that setStartTimeMillis must
 * set before trackPageDuration runs. Several dispatchers choose event names and properties from
 * the ordinal of an AdConstants value.
 */
package app.tracking

import android.app.Application
import android.text.TextUtils
import app.config.AdConfigCache
import app.billing.BillingManager
import util.StringUtil
import ad.card.SdkCore
import strings.StringDecoder
import cn.thinkingdata.android.TDConfig
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.example.ad_lib.sdk.bean.ThinkingConfig
import org.json.JSONException
import org.json.JSONObject
import java.util.Date
import java.util.TimeZone

/**
 * 数数科技(ThinkingData)数据追踪工具类
 */
object ThinkingTracker {

    /**
     * Null until init() assigns it. getSdk() treats null as "not initialized" and retries
     * initialization on every call until a config is found. Assigning this field directly skips
     * all of init()'s setup.
     */
    @JvmField
    var sdk: ThinkingAnalyticsSDK? = null
    /**
     * Epoch-millisecond baseline read by trackPageDuration. It starts at 0, so if nothing sets it
     * the reported duration equals the current epoch time.
     */
    @JvmField
    var startTimeMillis = 0L

    // 追踪无参数事件
    fun trackEmptyEvent() {
        // An empty property object is passed, so the event carries no custom properties.
        val prop = JSONObject()
        getSdk()?.track(StringDecoder.decode("", ""), prop)
    }

    fun trackValueEvent(value: Double, adFormat: Int, networkName: String, userId: String) {
        // One try covers all four puts. Android's put(String, double) throws JSONException for NaN
        // or infinite values, so with value = NaN, adFormat and networkName are already in props,
        // value and userId are skipped, and the event is still sent with two properties.
        val props = JSONObject().apply {
            try {
                put(StringDecoder.decode("", ""), adFormat)
                put(StringDecoder.decode("", ""), networkName)
                put(StringDecoder.decode("", ""), value)
                put(StringDecoder.decode("", ""), userId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        getSdk()?.track(StringDecoder.decode("", ""), props)
    }

    // 追踪整型事件
    fun trackIntEvent(value: Int) {
        // Builds a one-property object. put(String, int) cannot hit the non-finite-number check,
        // so the event is always sent with this value.
        val props = JSONObject().apply {
            try {
                put(StringDecoder.decode("", ""), value)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        getSdk()?.track(StringDecoder.decode("", ""), props)
    }

    // 追踪页面停留时长
    fun trackPageDuration(pageName: String) {
        val props = JSONObject().apply {
            try {
                put(StringDecoder.decode("", ""), pageName)
                // The duration is computed at call time. For example, with startTimeMillis = 1,000
                // and a clock of 61,000, the value is 60,000 ms. init() also calls this method, so
                // it reports whatever baseline exists at that moment.
                put(StringDecoder.decode("", ""), System.currentTimeMillis() - startTimeMillis)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        getSdk()?.track(StringDecoder.decode("", ""), props)
    }

    fun setStartTimeMillis(time: Long) {
        // This has the same effect as writing the @JvmField directly. Both paths update the single
        // value that trackPageDuration reads.
        startTimeMillis = time
    }

    fun setOnceUserInfo(eventName: String) {
        val props = JSONObject().apply {
            try {
                put(StringDecoder.decode("", ""), eventName)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // This uses user_setOnce instead of track, so it writes a user property and not an event.
        // Under ThinkingData's set-once semantics, a value already stored for the user is kept.
        getSdk()?.user_setOnce(props)
    }

    fun trackTripleEvent(name: String, value: String, type: String) {
        // The three strings are stored under three decoded keys. A null String cannot arrive here
        // because the parameters are non-null Kotlin types.
        val props = JSONObject().apply {
            try {
                put(StringDecoder.decode("", ""), name)
                put(StringDecoder.decode("", ""), value)
                put(StringDecoder.decode("", ""), type)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        getSdk()?.track(StringDecoder.decode("", ""), props)
    }

    fun trackStringEvent(eventName: String) {
        // Carries a single string property. The event name itself is fixed, and the parameter is
        // only a property value.
        val props = JSONObject().apply {
            try {
                put(StringDecoder.decode("", ""), eventName)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        getSdk()?.track(StringDecoder.decode("", ""), props)
    }

    fun trackErrorEvent(errorMsg: String) {
        val props = JSONObject().apply {
            try {
                // The constant 999999 is sent unchanged on every call, so only errorMsg varies
                // between these events.
                put(StringDecoder.decode("", ""), 999999)
                put(StringDecoder.decode("", ""), errorMsg)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        getSdk()?.track(StringDecoder.decode("", ""), props)
    }

    fun trackIntCode(code: Int) {
        // Same shape as trackIntEvent, with one integer property, but it is reported under a
        // different decoded event name.
        val props = JSONObject().apply {
            try {
                put(StringDecoder.decode("", ""), code)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        getSdk()?.track(StringDecoder.decode("", ""), props)
    }

    fun setOnceUserAttribute(value: String) {
        val props = JSONObject().apply {
            try {
                put(StringDecoder.decode("", ""), value)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // This is another set-once user property write. An earlier value stored under the same
        // decoded key is not replaced.
        getSdk()?.user_setOnce(props)
    }

    fun trackPairEvent(event: String, param: String) {
        // event and param become property values under two fixed keys. The event name sent to the
        // SDK does not come from the event argument.
        val props = JSONObject().apply {
            try {
                put(StringDecoder.decode("", ""), event)
                put(StringDecoder.decode("", ""), param)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        getSdk()?.track(StringDecoder.decode("", ""), props)
    }

    fun trackKeyValueEvent(key: String, value: String) {
        // key is stored as a property value and is not used as the JSON key name.
        val props = JSONObject().apply {
            try {
                put(StringDecoder.decode("", ""), key)
                put(StringDecoder.decode("", ""), value)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        getSdk()?.track(StringDecoder.decode("", ""), props)
    }

    // 若 key 存在于商品映射表中，则附带对应的值
    fun trackMappedEvent(amount: Double, productType: Int, productId: String, currencyCode: String) {
        val props = JSONObject().apply {
            try {
                put(StringDecoder.decode("", ""), productType)
                put(StringDecoder.decode("", ""), amount)
                put(StringDecoder.decode("", ""), currencyCode)
                // A price is attached only when productId is present in
                // BillingManager.productPrices. The cast requires that stored value to be a String
                // or null. A null value makes Android's JSONObject.put remove the key, so the
                // event goes out without a price.
                BillingManager.productPrices.let {
                    if (it.containsKey(productId)) {
                        put(StringDecoder.decode("", ""), it[productId] as String?)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        getSdk()?.track(StringDecoder.decode("", ""), props)
    }

    // 仅对序号 0、5、9 的类型发送无属性事件
    fun trackAdStageEvent(type: AdConstants) {
        // Only ordinals 0, 5 and 9 send an event. For any other ordinal, such as 3, getSdk() is
        // never called, so that call also never triggers lazy initialization.
        val props = JSONObject()
        try {
            when (type.ordinal) {
                0 -> getSdk()?.track(StringDecoder.decode("", ""), props)
                5 -> getSdk()?.track(StringDecoder.decode("", ""), props)
                9 -> getSdk()?.track(StringDecoder.decode("", ""), props)
                else -> {}
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun trackTypedEventDefault(type: AdConstants, revenue: Float?, errorCode: Int?, error: String?) {
        // Forwards with adFormat = 2. In trackTypedEventExtended that value is attached only for
        // ordinals 5, 7, 8 and 9.
        trackTypedEventExtended(type, revenue, errorCode, error, 2)
    }

    fun trackTypedEventLegacyDefault(type: AdConstants, revenue: Float?, errorCode: Int?, error: String?) {
        // Forwards with adFormat = 1 to trackTypedEventLegacy. As in the extended variant, only
        // ordinals 5 and 7 to 9 use it.
        trackTypedEventLegacy(type, revenue, errorCode, error, 1)
    }

    // 按事件类型的序号分发
    fun trackTypedEvent(type: AdConstants, revenue: Float?, errorCode: Int?, error: String?, adFormat: Int?) {
        val props = JSONObject()
        try {
            // Ordinals 1 and 6 attach errorCode and error, 2 and 3 attach revenue, and 5 attaches
            // adFormat. Ordinals 0, 4, 7, 8 and 9 send no properties, and ordinals above 9 send
            // nothing. Null arguments go through put(String, Object), which drops the key. A NaN
            // revenue makes put throw, so track is skipped for that call.
            when (type.ordinal) {
                0 -> {
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                1 -> {
                    props.put(StringDecoder.decode("", ""), errorCode)
                    props.put(StringDecoder.decode("", ""), error)
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                2 -> {
                    props.put(StringDecoder.decode("", ""), revenue)
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                3 -> {
                    props.put(StringDecoder.decode("", ""), revenue)
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                4 -> {
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                5 -> {
                    props.put(StringDecoder.decode("", ""), adFormat)
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                6 -> {
                    props.put(StringDecoder.decode("", ""), errorCode)
                    props.put(StringDecoder.decode("", ""), error)
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                7 -> {
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                8 -> {
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                9 -> {
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                else -> {}
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    // 按事件类型的序号分发
    fun trackEventByType(type: AdConstants, revenue: Float?, errorCode: Int?, error: String?, adFormat: Int?) {
        val props = JSONObject()
        try {
            // Per ordinal, the property layout is the same as in trackTypedEvent. Only ordinals 5
            // and below attach data, and 7 to 9 send empty property objects.
            when (type.ordinal) {
                0 -> {
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                1 -> {
                    props.put(StringDecoder.decode("", ""), errorCode)
                    props.put(StringDecoder.decode("", ""), error)
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                2 -> {
                    props.put(StringDecoder.decode("", ""), revenue)
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                3 -> {
                    props.put(StringDecoder.decode("", ""), revenue)
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                4 -> {
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                5 -> {
                    props.put(StringDecoder.decode("", ""), adFormat)
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                6 -> {
                    props.put(StringDecoder.decode("", ""), errorCode)
                    props.put(StringDecoder.decode("", ""), error)
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                7 -> getSdk()?.track(StringDecoder.decode("", ""), props)
                8 -> getSdk()?.track(StringDecoder.decode("", ""), props)
                9 -> getSdk()?.track(StringDecoder.decode("", ""), props)
                else -> {}
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun trackEventByTypeDefaults(
        type: AdConstants,
        revenue: Float? = 0f,
        code: Int? = 0,
        appId: String? = StringDecoder.decode("", ""),
        adFormat: Int? = 4
    ) {
        trackTypedEvent(type, revenue, code, appId, adFormat)
    }

    fun trackSingleProperty(propertyName: String) {
        // Sends a single string property under one fixed event name.
        val props = JSONObject().apply {
            try {
                put(StringDecoder.decode("", ""), propertyName)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        getSdk()?.track(StringDecoder.decode("", ""), props)
    }

    fun enableAutoTrack() {
        // Six automatic event types are enabled in one call. If getSdk() returns null, nothing is
        // enabled. init() does not call this method, so callers must invoke it themselves.
        val autoEvents = mutableListOf<ThinkingAnalyticsSDK.AutoTrackEventType>().apply {
            add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL)
            add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START)
            add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH)
            add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END)
            add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_VIEW_SCREEN)
            add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CLICK)
        }
        getSdk()?.enableAutoTrack(autoEvents)
    }

    fun enableTrackLog() {
        // Logging is on when debug mode is set or the fallback count is exactly 1. For example, a
        // count of 2 with debug off disables it. enableTrackLog is static on the SDK, so it does
        // not need the instance.
        val isDebug = SdkCore.debugMode || AdConfigCache.getFallbackCount() == 1
        ThinkingAnalyticsSDK.enableTrackLog(isDebug)
    }

    fun getTimeZoneProperties(): JSONObject {
        // daylight = false always yields the standard-time abbreviation, even during summer time;
        // for example, Asia/Tokyo gives "JST". The dynamic tracker registered in init() calls this
        // for each event, so the current default zone is read at event time.
        return JSONObject().apply {
            try {
                put(
                    StringDecoder.decode("", ""),
                    TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    fun login() {
        val userId = ContextHolder.getUserId()
        // TextUtils.isEmpty is true for both null and "", so an absent user id skips login
        // entirely. When init() calls this, sdk is already set, so getSdk() does not re-enter
        // init().
        if (!TextUtils.isEmpty(userId)) {
            getSdk()?.login(userId)
        }
    }

    @JvmStatic
    fun init(context: Application, config: ThinkingConfig) {
        // app_id and server_url are trimmed before use, and the results are converted to String
        // for TDConfig.getInstance.
        val tdConfig = TDConfig.getInstance(
            context,
            StringUtil.trim(config.app_id).toString(),
            StringUtil.trim(config.server_url).toString()
        )
        // If the decoded id is not a recognized zone, TimeZone.getTimeZone falls back to GMT.
        tdConfig.setDefaultTimeZone(TimeZone.getTimeZone(StringDecoder.decode("", "")))
        tdConfig.setMode(TDConfig.ModeEnum.NORMAL)

        // sdk must be assigned before the tracking calls below. Otherwise getSdk() inside
        // trackPageDuration and login would see null and call init() again recursively. init()
        // itself never checks sdk, so every repeated call re-runs all of these steps.
        sdk = ThinkingAnalyticsSDK.sharedInstance(tdConfig)
        Logger.log(StringDecoder.decode("", ""))

        // This records a page-duration event during initialization, using whatever startTimeMillis
        // holds at that moment.
        trackPageDuration(StringDecoder.decode("", ""))
        enableTrackLog()
        // Passes the device clock to the SDK as its time calibration.
        ThinkingAnalyticsSDK.calibrateTime(System.currentTimeMillis())

        login()

        sdk?.enableThirdPartySharing(4)

        SdkCore.startAdjust()

        // The lambda runs per event rather than once, so every event gets the current time-zone
        // name from getTimeZoneProperties.
        sdk?.setDynamicSuperPropertiesTracker { getTimeZoneProperties() }
    }

    // 未初始化时按已加载的配置懒初始化
    fun getSdk(): ThinkingAnalyticsSDK? {
        // If loadConfig() or its thConfig is null, sdk stays null and null is returned. The next
        // call tries again, so early events are dropped, not queued.
        if (sdk == null) {
            SdkCore.loadConfig()?.thConfig?.let { config ->
                init(SdkCore.application, config)
            }
        }
        return sdk
    }

    fun formatTime(date: Date): String {
        // Returns an empty string when the SDK cannot be initialized. Otherwise the SDK formats
        // the date.
        return getSdk()?.getTimeString(date) ?: ""
    }

    // 按事件类型的序号分发
    fun trackTypedEventExtended(
        type: AdConstants,
        revenue: Float?,
        errorCode: Int?,
        error: String?,
        adFormat: Int?
    ) {
        val props = JSONObject()
        try {
            // Differs from trackTypedEvent only in attaching adFormat for ordinals 7, 8 and 9 as
            // well as 5. trackTypedEventDefault reaches this method with adFormat = 2.
            when (type.ordinal) {
                0 -> getSdk()?.track(
                    StringDecoder.decode("", ""),
                    props
                )

                1 -> {
                    props.put(StringDecoder.decode("", ""), errorCode)
                    props.put(StringDecoder.decode("", ""), error)
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                2 -> {
                    props.put(StringDecoder.decode("", ""), revenue)
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                3 -> {
                    props.put(StringDecoder.decode("", ""), revenue)
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                4 -> getSdk()?.track(
                    StringDecoder.decode("", ""),
                    props
                )

                5 -> {
                    props.put(StringDecoder.decode("", ""), adFormat)
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                6 -> {
                    props.put(StringDecoder.decode("", ""), errorCode)
                    props.put(StringDecoder.decode("", ""), error)
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                7 -> {
                    props.put(StringDecoder.decode("", ""), adFormat)
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                8 -> {
                    props.put(StringDecoder.decode("", ""), adFormat)
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                9 -> {
                    props.put(StringDecoder.decode("", ""), adFormat)
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                else -> {}
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    // 按事件类型的序号分发
    fun trackTypedEventLegacy(
        type: AdConstants,
        revenue: Float?,
        errorCode: Int?,
        error: String?,
        adFormat: Int?
    ) {
        val props = JSONObject()
        try {
            // Attaches the same properties per ordinal as trackTypedEventExtended. It is reached
            // with adFormat = 1 through trackTypedEventLegacyDefault, and a null adFormat drops
            // that key.
            when (type.ordinal) {
                0 -> getSdk()?.track(
                    StringDecoder.decode("", ""),
                    props
                )

                1 -> {
                    props.put(StringDecoder.decode("", ""), errorCode)
                    props.put(StringDecoder.decode("", ""), error)
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                2 -> {
                    props.put(StringDecoder.decode("", ""), revenue)
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                3 -> {
                    props.put(StringDecoder.decode("", ""), revenue)
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                4 -> getSdk()?.track(
                    StringDecoder.decode("", ""),
                    props
                )

                5 -> {
                    props.put(StringDecoder.decode("", ""), adFormat)
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                6 -> {
                    props.put(StringDecoder.decode("", ""), errorCode)
                    props.put(StringDecoder.decode("", ""), error)
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                7 -> {
                    props.put(StringDecoder.decode("", ""), adFormat)
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                8 -> {
                    props.put(StringDecoder.decode("", ""), adFormat)
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                9 -> {
                    props.put(StringDecoder.decode("", ""), adFormat)
                    getSdk()?.track(StringDecoder.decode("", ""), props)
                }

                else -> {}
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
