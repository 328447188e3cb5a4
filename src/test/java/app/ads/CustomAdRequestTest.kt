/*
 * Tests CustomAdRequest's weighted pick among custom ad configs, its show path into
 * WCustomAdActivity, and that activity when it starts without an ad. Configs are set on
 * AdConfigManager and promotion weights through AdConfigCache's private cache. Both are static, so
 * tearDown clears them after each test.
 */
package app.ads

import ad.card.SdkCore
import ad.card.EngineFixture
import android.app.Activity
import com.example.ad_lib.ad.WCustomAdActivity
import com.example.ad_lib.sdk.bean.CustomAdConfig
import com.example.ad_lib.sdk.bean.PromotionBean
import event.RecordingListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.SoftReference

@RunWith(RobolectricTestRunner::class)
class CustomAdRequestTest {
    /**
     * Builds a config in which only the package name and the weight vary; every other field is
     * fixed filler.
     */
    private fun ad(pack: String, weight: Double) =
        CustomAdConfig("d", "t", "icon", "name", "bg", "banner", "link", pack, "p", 4f, "video", weight, 0.0, 0.0)

    @Before
    fun setUp() {
        EngineFixture.reset()
    }

    @After
    fun tearDown() {
        AdConfigManager.adConfigs = null
        EngineFixture.setCached("promotionWeights", null)
    }

    @Test
    fun loadPicksByWeightAndPromotionWeightsRestrictTheChoice() {
        val a = ad("a", 1.0)
        val b = ad("b", 0.0)
        AdConfigManager.adConfigs = listOf(a, b)
        val request = CustomAdRequest()
        val l = RecordingListener()
        request.loadAd("slot", l)
        // With weights 1 and 0, only a can be chosen.
        assertSame(a, request.selectedAd)
        assertEquals(listOf("requested slot", "loaded"), l.events.take(2))

        // A promotion weight naming package b overrides the config weights, so b is picked even
        // though its own weight is 0.
        EngineFixture.setCached("promotionWeights", arrayListOf(PromotionBean(3.0, "b")))
        request.loadAd("slot", l)
        assertSame(b, request.selectedAd)

        // none of the promotion weights names a config: the config weights decide
        val c = ad("c", 1.0)
        AdConfigManager.adConfigs = listOf(c, ad("d", 0.0))
        EngineFixture.setCached("promotionWeights", arrayListOf(PromotionBean(3.0, "z")))
        // The promotion weight names no config, so weights 1 and 0 pick c.
        request.loadAd("slot", l)
        assertSame(c, request.selectedAd)

        // weights below one in all
        val e = ad("e", 0.5)
        AdConfigManager.adConfigs = listOf(e, ad("f", 0.0))
        EngineFixture.setCached("promotionWeights", null)
        // e is picked although the weights add up to only 0.5.
        request.loadAd("slot", l)
        assertSame(e, request.selectedAd)

        AdConfigManager.adConfigs = emptyList()
        l.events.clear()
        // With no configs, the load reports noFill rather than a failure, and no ad is available.
        request.loadAd("slot", l)
        assertFalse(request.isAdAvailable())
        assertEquals(listOf("requested slot", "noFill"), l.events)
    }

    @Test
    fun showOpensTheCustomAdActivityOrFailsWithoutAnActivity() {
        AdConfigManager.adConfigs = listOf(ad("a", 1.0))
        val request = CustomAdRequest()
        val l = RecordingListener()
        request.loadAd("slot", l)

        // There is no current activity yet, so the show fails with code 999999.
        request.showAd("spot")
        assertEquals("showFailed 999999  spot", l.events.last())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        SdkCore.currentActivityRef = SoftReference(activity)
        request.showAd("spot")
        assertEquals("showRequested spot", l.events.last())
        // Showing starts WCustomAdActivity and hands it the request, the placement and the chosen
        // config through static fields.
        assertEquals(WCustomAdActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertSame(request, WCustomAdActivity.adSession)
        assertEquals("spot", WCustomAdActivity.adId)
        assertSame(request.selectedAd, WCustomAdActivity.Launcher.config)
    }

    @Test
    fun adActivityRestoredWithoutItsAdFinishes() {
        // Clears the activity's static config, so it starts with no ad held.
        WCustomAdActivity::class.java.getDeclaredField("adConfig").apply { isAccessible = true }.set(null, null)
        val activity = Robolectric.buildActivity(WCustomAdActivity::class.java).setup().get()
        // Without a config, the activity finishes itself during setup.
        assertTrue(activity.isFinishing)
    }
}
