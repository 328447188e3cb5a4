/*
 * Puts the SDK singletons back into a known empty state and offers two helpers: a reflective
 * setter for AdConfigCache's private static fields, and a callback built as a dynamic proxy. The
 * engine keeps its state in objects that outlive a single test, so every test class calls reset
 * first.
 */
package ad.card

import android.app.Activity
import android.app.Application
import app.config.AdConfigCache
import app.tracking.ContextHolder
import com.example.ad_lib.sdk.WCommercialSDKCallBack
import org.robolectric.RuntimeEnvironment
import java.lang.ref.SoftReference
import java.lang.reflect.Proxy

/** Shared set-up for the ad-engine tests: no config ever passes the package check. */
object EngineFixture {
    fun reset(): Application {
        val app = RuntimeEnvironment.getApplication()
        SdkCore.application = app
        ContextHolder.setContext(app)
        SdkCore.callback = null
        SdkCore.sdkConfig = null
        // An empty soft reference means there is no current activity, so the paths that need one
        // can be tested.
        SdkCore.currentActivityRef = SoftReference<Activity?>(null)
        AdManager.configs.clear()
        AdManager.loaders.clear()
        AdManager.bannerShown = false
        AdManager.bannerPending = false
        AdSlotManager.activeAds.clear()
        // Null JSON, so no cache left by an earlier test remains.
        AdConfigCache.setJson(null)
        return app
    }

    /** Sets a private cached list of AdConfigCache (the hidden config cannot be read). */
    fun setCached(field: String, value: Any?) {
        // set(null, value) works only on a static field, and a name not declared on AdConfigCache
        // throws NoSuchFieldException.
        AdConfigCache::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, value)
    }

    /** A callback that records each call as its method name. */
    fun recordingCallback(calls: MutableList<String>): WCommercialSDKCallBack =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WCommercialSDKCallBack::class.java)) { _, m, _ ->
            calls += m.name
            // Every call returns null, so the proxy suits only methods that return Unit or a
            // reference type.
            null
        } as WCommercialSDKCallBack
}
