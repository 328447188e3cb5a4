package app.tracking

import ad.card.SdkCore
import android.util.Log

object Logger {
    const val TAG = "WCommercialSDK"

    fun log(msg: String) {
        log(TAG, msg)
    }

    fun log(tag: String, msg: String) {
        if (SdkCore.debugMode) Log.d(tag, msg)
    }

    fun logWithTag(tag: String, msg: String) {
        if (SdkCore.debugMode) Log.i(tag, msg)
    }

    fun logE(msg: String) {
        if (SdkCore.debugMode) Log.e(TAG, msg)
    }

    fun info(msg: String) {
        if (SdkCore.debugMode) Log.i(TAG, msg)
    }

    fun print(tag: String, msg: String) {
        if (SdkCore.debugMode) Log.v(tag, msg)
    }
}
