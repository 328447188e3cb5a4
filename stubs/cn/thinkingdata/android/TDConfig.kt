// Stand-in for the ThinkingData analytics SDK's cn.thinkingdata.android.TDConfig.
package cn.thinkingdata.android

import android.content.Context
import java.util.TimeZone

class TDConfig private constructor(val context: Context, val appId: String, val serverUrl: String) {
    enum class ModeEnum { NORMAL }

    var timeZone: TimeZone = TimeZone.getDefault()
    var currentMode: ModeEnum = ModeEnum.NORMAL

    fun setDefaultTimeZone(zone: TimeZone) {
        timeZone = zone
    }

    fun setMode(value: ModeEnum) {
        currentMode = value
    }

    companion object {
        /**
         * Returns a new config on every call in this stub, while the ThinkingData SDK keeps one
         * config per app id.
         */
        @JvmStatic
        fun getInstance(context: Context, appId: String, serverUrl: String): TDConfig =
            TDConfig(context, appId, serverUrl)
    }
}
