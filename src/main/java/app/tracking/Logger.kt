package app.tracking

import ad.card.AdManager2
import android.util.Log

object Logger {
    const val TAG = "WCommercialSDK"

    fun log(msg: String) {
        log(TAG, msg)
    }

    fun log(tag: String, msg: String) {
        if (AdManager2.debugMode) Log.d(tag, msg)
    }

    fun logWithTag(tag: String, msg: String) {
        if (AdManager2.debugMode) Log.i(tag, msg)
    }

    fun logE(msg: String) {
        if (AdManager2.debugMode) Log.e(TAG, msg)
    }

    fun info(msg: String) {
        if (AdManager2.debugMode) Log.i(TAG, msg)
    }

    fun print(tag: String, msg: String) {
        if (AdManager2.debugMode) Log.v(tag, msg)
    }
}
