/*
 * Launches NativeAdHostActivity for a placement whose loader has nothing loaded. It checks that
 * the activity finishes at once, and that destroying it reports one close event for that placement
 * to the loader's listener. It also checks that the Launcher's static loader slot is cleared
 * afterwards.
 */
package com.example.ad_lib.ad

import ad.card.EngineFixture
import ads.NativeAdLoader
import android.app.Activity
import event.RecordingListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NativeAdHostActivityTest {

    @Test
    fun closesWithoutAnAdAndReportsTheCloseForItsPlacement() {
        EngineFixture.reset()
        val loader = NativeAdLoader()
        val l = RecordingListener()
        loader.loadAd("spot", l) // keeps the listener; no native ids are configured, so nothing loads
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        NativeAdHostActivity.Launcher.launch(host, loader, "spot")

        // The hosted activity is built from the intent the launcher started from the host
        // activity.
        val controller = Robolectric.buildActivity(NativeAdHostActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        assertTrue(controller.get().isFinishing)
        controller.destroy()
        assertEquals(listOf("closed false spot"), l.events)
        assertNull(NativeAdHostActivity.Launcher.loader)
    }
}
