/*
 * Keeps one cached AdWrapper per ad type and routes show, update, readiness and event-report calls
 * by ad type, with one type key handled by SplashManager instead of the cache. loadAd builds a
 * wrapper only when AdManager.configs holds a config for the type, starts loading it and stores it
 * in activeAds; showAd and updateAd then act on that stored wrapper. Initializing the object
 * starts a timer that every 45 seconds preloads, without showing, each configured slot that is not
 * cached yet and whose loader reports it is initialized. reportEvent sends each event to a
 * ThinkingTracker method chosen by the ad type.
 */
package ad.card

import strings.StringDecoder
import com.example.ad_lib.ad.SplashManager
import ads.AdWrapper
import app.tracking.AdConstants
import app.tracking.HandlerHolder
import app.tracking.Logger
import app.tracking.ThinkingTracker

object AdSlotManager {

    /**
     * Filled only by loadAd and never cleared here; a new load for the same type replaces the old
     * wrapper, and any key present here makes retryLoads skip that type.
     */
    val activeAds = LinkedHashMap<String, AdWrapper>()

    /** Creates and caches the ad wrapper for the given type if its config exists **/
    fun loadAd(showOnLoad: Boolean, adType: String, adAction: String) {
        val listener = AdLoadListener(adType)
        val config = AdManager.configs[adType]
        if (config != null) {
            val adWrapper = AdWrapper(adType, adAction, config)
            // Once stored below, later showAd calls reuse this wrapper through update instead of
            // loading again.
            adWrapper.load(listener, showOnLoad)
            activeAds[adType] = adWrapper
        } else {
            Logger.log(
                Logger.TAG, StringDecoder.decode("", "")
            )
        }
    }

    /** Uses the cached ad if present, otherwise loads and shows it **/
    fun showAd(adType: String, adAction: String) {
        // This key never touches activeAds; it goes straight to SplashManager.
        if (adType == StringDecoder.decode("", "")) {
            SplashManager.showPlacement(adAction)
        } else {
            // Cached types get the new action; uncached types are loaded with showOnLoad true, so
            // they are shown when loading completes.
            if (activeAds.containsKey(adType)) {
                activeAds[adType]?.update(adAction)
            } else {
                loadAd(true, adType, adAction)
            }
        }
    }

    /** Updates only an already cached ad **/
    fun updateAd(adType: String, adAction: String) {
        if (adType == StringDecoder.decode("", "")) {
            SplashManager.showPlacement(adAction)
        } else {
            // Unlike showAd, nothing happens here when the type has no cached wrapper.
            activeAds[adType]?.update(adAction)
        }
    }

    fun isReady(adType: String): Boolean {
        if (StringDecoder.decode("", "") == adType) {
            return SplashManager.isSplashReady()
        } else {
            val adWrapper = activeAds[adType]
            // False when no wrapper is cached for the type, even if a config exists.
            return (adWrapper != null && adWrapper.isReady())
        }
    }

    /**
     * Only the first branch whose key equals adType runs; a null or unmatched adType reports
     * nothing. adAction is turned into its numeric code with AdTypeKeys.codeOf, which yields 0 for
     * an unknown name.
     */
    fun reportEvent(
        adType: String?,
        adAction: String,
        type: AdConstants,
        adRevenue: Float? = 0f,
        adNum: Int? = 0,
        code: String? = StringDecoder.decode("", "")
    ) {
        when (adType) {
            StringDecoder.decode(
                "", ""
            ) -> {
                ThinkingTracker.trackEventByType(
                    type, adRevenue, adNum, code, AdTypeKeys.codeOf(adAction)
                )

            }

            StringDecoder.decode("", "") -> {
                ThinkingTracker.trackTypedEventLegacy(
                    type, adRevenue, adNum, code, AdTypeKeys.codeOf(adAction)
                )
            }

            StringDecoder.decode("", "") -> {
                ThinkingTracker.trackTypedEvent(
                    type, adRevenue, adNum, code, AdTypeKeys.codeOf(adAction)
                )
            }

            StringDecoder.decode(
                "", ""
            ) -> {
                ThinkingTracker.trackTypedEventExtended(
                    type, adRevenue, adNum, code, AdTypeKeys.codeOf(adAction)
                )
            }

            StringDecoder.decode("", "") -> {
                // This branch passes only the event type; revenue, count, code and action are
                // dropped.
                ThinkingTracker.trackAdStageEvent(type)
            }
        }
    }

    /** Re-runs the preload check every 45 seconds **/
    fun scheduleRetry() {
        // 45000 ms; onTimeout posts this again, so one call starts an endless chain, and each
        // further call adds another chain.
        HandlerHolder.handler.postDelayed(::onTimeout, 45000)
    }

    fun onTimeout() {
        Logger.log(Logger.TAG, StringDecoder.decode("", ""))
        // Runs the preload pass before rescheduling, so passes are about 45 seconds apart.
        retryLoads()
        scheduleRetry()
    }

    fun retryLoads() {
        // Preloads each slot that has a config, is not cached yet and whose loader is ready.
        if (AdManager.configs.containsKey(StringDecoder.decode("", ""))
            && !activeAds.containsKey(StringDecoder.decode("", ""))
        ) {
            val config = AdManager.configs[StringDecoder.decode("", "")]
            // The loader is looked up by the config's business; a missing config or loader means
            // no preload this pass.
            val loader = AdManager.loaders[config?.business]

            if (loader?.isInitialized() == true) {
                // showOnLoad is false, so the ad is only preloaded; the stored wrapper makes later
                // passes skip this type.
                loadAd(
                    false,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            }
        }

        if (AdManager.configs.containsKey(StringDecoder.decode("", ""))
            && !activeAds.containsKey(StringDecoder.decode("", ""))
        ) {
            val config = AdManager.configs[StringDecoder.decode("", "")]
            val loader = AdManager.loaders[config?.business]

            if (loader?.isInitialized() == true) {
                loadAd(
                    false,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            }
        }

        if (AdManager.configs.containsKey(StringDecoder.decode("", ""))
            && !activeAds.containsKey(StringDecoder.decode("", ""))
        ) {
            val config = AdManager.configs[StringDecoder.decode("", "")]
            val loader = AdManager.loaders[config?.business]

            if (loader?.isInitialized() == true) {
                loadAd(
                    false,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            }
        }

        if (AdManager.configs.containsKey(StringDecoder.decode("", ""))
            && !activeAds.containsKey(StringDecoder.decode("", ""))
        ) {
            val config = AdManager.configs[StringDecoder.decode("", "")]
            val loader = AdManager.loaders[config?.business]

            if (loader?.isInitialized() == true) {
                loadAd(
                    false,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            }
        }

        if (AdManager.configs.containsKey(StringDecoder.decode("", ""))
            && !activeAds.containsKey(StringDecoder.decode("", ""))
        ) {
            val config = AdManager.configs[StringDecoder.decode("", "")]
            val loader = AdManager.loaders[config?.business]

            if (loader?.isInitialized() == true) {
                loadAd(
                    false,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            }
        }
    }

    /**
     * Runs on first access to AdSlotManager, so using any member starts the periodic preloading.
     */
    init {
        scheduleRetry()
    }
}
