/*
 * Checks how AdManager and SdkCore react to card removal and to show requests with no
 * configuration, with every SDK callback recorded by its name. Each test starts with a reset
 * engine, no ad configs, no card and an empty call list.
 */
package ad.card

import app.ads.AdConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private val calls = mutableListOf<String>()

    @Before
    fun setUp() {
        EngineFixture.reset()
        AdConfigManager.adConfigs = null
        AdCardController.removeCard()
        SdkCore.callback = EngineFixture.recordingCallback(calls)
        // Emptied last, so each test sees only the calls it causes.
        calls.clear()
    }

    @Test
    fun removingTheCardShowsAgainOnlyABannerHeldDownByIt() {
        // A banner that is already shown is left alone, and only the card removal is reported.
        AdManager.bannerShown = true
        SdkCore.hideCardNow()
        assertEquals(listOf("onCardAdRemoved"), calls)

        // With a banner pending and showType 1, a removal also ends in onBannerShowFail and clears
        // the pending flag.
        AdManager.bannerPending = true
        AdManager.showType = 1
        SdkCore.hideCardNow()
        assertEquals(listOf("onCardAdRemoved", "onCardAdRemoved", "onBannerShowFail"), calls)
        assertFalse(AdManager.bannerPending)
    }

    @Test
    fun cardWithNeitherNativeNorCustomAdFails() {
        AdManager.showCardAd()
        assertEquals(listOf("onCardAdShowFail"), calls)
    }

    @Test
    fun fullScreenAdsWithoutTheirConfigFallBackToTheSplashAndStopAtThePackageCheck() {
        // the splash path tracks its load; tracking loads the hidden config, which is refused
        assertThrows(IllegalArgumentException::class.java) { AdManager.showInterstitial() }
    }
}
