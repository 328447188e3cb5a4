// Stand-in for the Adjust SDK's com.adjust.sdk.AdjustConfig.
package com.adjust.sdk

import android.content.Context

class AdjustConfig(val context: Context, val appToken: String, val environment: String) {
    var secret: LongArray? = null
    var level: LogLevel? = null
    var onAttributionChangedListener: OnAttributionChangedListener? = null

    fun setAppSecret(secretId: Long, info1: Long, info2: Long, info3: Long, info4: Long) {
        secret = longArrayOf(secretId, info1, info2, info3, info4)
    }

    fun setLogLevel(logLevel: LogLevel) {
        level = logLevel
    }
}
