/*
 * Tests how RewardedVideoAdapter reports loads and shows, both with and without a current
 * activity, using a recording listener.
 */
package app.ironsource.rewarded

import ad.card.SdkCore
import ad.card.EngineFixture
import android.app.Activity
import android.os.Looper
import base.AdState
import event.RecordingListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.SoftReference

@RunWith(RobolectricTestRunner::class)
class RewardedVideoAdapterTest {

    @Before
    fun setUp() {
        EngineFixture.reset()
    }

    @Test
    fun loadWithoutAnActivityFailsAtOnce() {
        val l = RecordingListener()
        val adapter = RewardedVideoAdapter()
        adapter.loadAd("placement", l)
        // A second load without an activity fails the same way, so the first one left nothing in
        // progress.
        adapter.loadAd("placement", l)
        assertEquals(listOf("loadFailed 999999 ", "loadFailed 999999 "), l.events)
    }

    @Test
    fun mediationWithoutVideoReportsLoadFailureAndShowFailure() {
        SdkCore.currentActivityRef = SoftReference(Robolectric.buildActivity(Activity::class.java).setup().get())
        val adapter = RewardedVideoAdapter()
        val l = RecordingListener()
        adapter.loadAd("placement", l)
        // The state stays LOADING until the mediation answer is posted on the main looper.
        assertEquals(AdState.LOADING, adapter.state)
        shadowOf(Looper.getMainLooper()).idle()
        // No video comes back, so the request event is followed by code 999999 and the state
        // becomes FAILED.
        assertEquals(listOf("requested placement", "loadFailed 999999 "), l.events)
        assertEquals(AdState.FAILED, adapter.state)

        assertFalse(adapter.isAdAvailable())
        adapter.showAd("placement")
        // The show failure carries an empty placement, not the one passed to showAd.
        assertEquals("showFailed 999999  ", l.events.last())
    }
}
