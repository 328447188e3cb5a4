/*
 * Drives AdSlotManager's retry schedule on Robolectric's paused main looper, using a fake source
 * whose readiness the test switches on partway through.
 */
package ad.card

import android.os.Looper
import base.FakeBinder
import base.FakeInstance
import com.example.ad_lib.sdk.bean.AdConfigBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdSlotManagerTest {

    @Before
    fun setUp() {
        EngineFixture.reset()
    }

    /** Every 45 s the slots with a config and a ready source are preloaded once. */
    @Test
    fun retryEvery45SecondsPreloadsConfiguredSlotsOnceTheirSourceIsReady() {
        val binder = FakeBinder(result = null)
        val source = FakeInstance(binder, ready = false)
        // Slot type 1 gets a config naming the fake source, which makes it a candidate for
        // preload.
        val type = AdTypeKeys.nameOf(1)
        AdManager.loaders["fake"] = source
        AdManager.configs[type] = AdConfigBean(type, type, "fake", "position")
        AdSlotManager.scheduleRetry()
        val looper = shadowOf(Looper.getMainLooper())

        // First tick at 45 s: the source is not ready, so nothing loads.
        looper.idleFor(45, TimeUnit.SECONDS)
        assertEquals(0, binder.loads)

        source.ready = true
        // The source turns ready at 45 s and the next tick falls at 90 s, so 44 s later there is
        // still no load and one more second brings exactly one.
        looper.idleFor(44, TimeUnit.SECONDS)
        assertEquals(0, binder.loads)
        looper.idleFor(1, TimeUnit.SECONDS)
        assertEquals(1, binder.loads)
        assertTrue(AdSlotManager.activeAds.containsKey(type))

        // At 135 s the slot already holds an active ad, so there is no second load even though the
        // binder stays pending with a null result.
        looper.idleFor(45, TimeUnit.SECONDS)
        assertEquals(1, binder.loads)
    }
}
