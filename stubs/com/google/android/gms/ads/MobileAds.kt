// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): not available here; written from the callers.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** Initialisation completes at once; loads then fail with no fill. */
object MobileAds {
    const val ERROR_CODE_NO_FILL = 3
    const val NO_FILL = "No fill (stand-in)"

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        // Reports completion without starting any ad network, unlike the Google Mobile Ads SDK.
        Handler(Looper.getMainLooper()).post { listener.onInitializationComplete(InitializationStatus()) }
    }
}
