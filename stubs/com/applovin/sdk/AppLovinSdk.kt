// Stand-in for the AppLovin SDK's com.applovin.sdk.AppLovinSdk (mediation debugger entry point).
package com.applovin.sdk

import android.content.Context
import android.util.Log

class AppLovinSdk private constructor(val context: Context) {
    var debuggerShown = 0
        private set

    /**
     * Only counts and logs here; AppLovin opens its mediation debugger screen.
     */
    fun showMediationDebugger() {
        debuggerShown++
        Log.i("AppLovinSdk", "mediation debugger: no mediated networks in this build")
    }

    companion object {
        private var instance: AppLovinSdk? = null

        @JvmStatic
        fun getInstance(context: Context): AppLovinSdk {
            val current = instance
            if (current != null && current.context === context) return current
            return AppLovinSdk(context).also { instance = it }
        }
    }
}
