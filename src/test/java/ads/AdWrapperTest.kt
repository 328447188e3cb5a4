/*
 * Tests AdWrapper, which takes an ad unit from the source named in its config and shows it either
 * on load or on a later update. The fake source is registered under the config's source name
 * "fake", so leaving that registration out models a missing source.
 */
package ads

import ad.card.AdManager
import ad.card.AdTypeKeys
import ad.card.EngineFixture
import base.FakeBinder
import base.FakeInstance
import com.example.ad_lib.sdk.bean.AdConfigBean
import event.RecordingListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdWrapperTest {
    private val type = AdTypeKeys.nameOf(2)
    private val config = AdConfigBean(type, type, "fake", "position")

    @Before
    fun setUp() {
        EngineFixture.reset()
    }

    /**
     * Registers a fake source that hands out the given binder, then wraps slot type 2 with "first"
     * as the initial placement.
     */
    private fun wrapperWith(binder: FakeBinder): AdWrapper {
        AdManager.loaders["fake"] = FakeInstance(binder)
        return AdWrapper(type, "first", config)
    }

    @Test
    fun showsOnLoadOnlyWhenAskedAndUpdateShowsAReadyAdAtOnce() {
        val shown = FakeBinder()
        wrapperWith(shown).load(RecordingListener(), true)
        assertEquals(listOf("first"), shown.shows)
        // The binder's key is the config's position field, not the slot type.
        assertEquals("position", shown.key)

        val kept = FakeBinder()
        val wrapper = wrapperWith(kept)
        wrapper.load(RecordingListener(), false)
        // Loaded but not asked to show, the ad waits, and update then shows it at once under the
        // new placement.
        assertTrue(kept.shows.isEmpty())
        assertTrue(wrapper.isReady())
        wrapper.update("second")
        assertEquals(listOf("second"), kept.shows)
    }

    @Test
    fun failedLoadAskedToShowReportsShowFailureAndUpdateReloadsThenShows() {
        val binder = FakeBinder("failed")
        val wrapper = wrapperWith(binder)
        val l = RecordingListener()
        wrapper.load(l, true)
        // Code 3 and its message come from the fake; the show failure follows because a show was
        // asked for.
        assertEquals(listOf("loadFailed 3 no fill", "showFailed 3 no fill first"), l.events)

        binder.result = "loaded"
        wrapper.update("again")
        // update finds no ready ad, so it loads a second time and shows once that load succeeds.
        assertEquals(2, binder.loads)
        assertEquals(listOf("again"), binder.shows)
    }

    @Test
    fun missingSourceFailsTheLoadAndTheShow() {
        val l = RecordingListener()
        val wrapper = AdWrapper(type, "first", config)
        wrapper.load(l, true)
        assertFalse(wrapper.isReady())
        // With no source under "fake", both failures carry code 999999 and an empty message, and
        // the show failure carries the first placement.
        assertEquals(listOf("loadFailed 999999 ", "showFailed 999999  first"), l.events)
    }
}
