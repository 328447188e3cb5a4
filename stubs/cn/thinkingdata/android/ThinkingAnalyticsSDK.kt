// Stand-in for the ThinkingData analytics SDK's cn.thinkingdata.android.ThinkingAnalyticsSDK: keeps tracked data, sends nothing.
package cn.thinkingdata.android

import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ThinkingAnalyticsSDK private constructor(val config: TDConfig) {
    enum class AutoTrackEventType { APP_INSTALL, APP_START, APP_CRASH, APP_END, APP_VIEW_SCREEN, APP_CLICK }

    fun interface DynamicSuperPropertiesTracker {
        fun getDynamicSuperProperties(): JSONObject
    }

    val events = ArrayList<Pair<String, JSONObject>>()
    val userProperties = JSONObject()
    val autoTrack = ArrayList<AutoTrackEventType>()
    var loginId: String? = null
    var thirdPartySharing = 0
    var dynamicTracker: DynamicSuperPropertiesTracker? = null

    fun track(eventName: String, properties: JSONObject) {
        events.add(eventName to properties)
    }

    fun user_set(properties: JSONObject) {
        for (key in properties.keys()) userProperties.put(key, properties.get(key))
    }

    fun user_setOnce(properties: JSONObject) {
        for (key in properties.keys()) if (!userProperties.has(key)) userProperties.put(key, properties.get(key))
    }

    fun login(accountId: String?) {
        loginId = accountId
    }

    fun enableAutoTrack(types: List<AutoTrackEventType>) {
        autoTrack.addAll(types)
    }

    fun enableThirdPartySharing(types: Int) {
        thirdPartySharing = types
    }

    fun setDynamicSuperPropertiesTracker(tracker: DynamicSuperPropertiesTracker) {
        dynamicTracker = tracker
    }

    fun getTimeString(date: Date): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
        format.timeZone = config.timeZone
        return format.format(date)
    }

    companion object {
        var trackLog = false
        var calibratedTime = 0L

        /**
         * Builds a new instance on every call here, so events tracked through one are not seen by
         * another; the ThinkingData SDK returns one shared instance per app id.
         */
        @JvmStatic
        fun sharedInstance(config: TDConfig): ThinkingAnalyticsSDK = ThinkingAnalyticsSDK(config)

        @JvmStatic
        fun enableTrackLog(enable: Boolean) {
            trackLog = enable
        }

        /**
         * Only stores the timestamp here; the ThinkingData SDK uses it to correct the times of the
         * events it records.
         */
        @JvmStatic
        fun calibrateTime(timestamp: Long) {
            calibratedTime = timestamp
        }
    }
}
