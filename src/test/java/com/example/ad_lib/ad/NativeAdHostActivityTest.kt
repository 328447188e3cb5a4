package com.example.ad_lib.ad

import ad.card.EngineFixture
import ads.NativeAdLoader
import event.RecordingListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NativeAdHostActivityTest {

    @Test
    fun closesWithoutAnAdAndReportsTheCloseForItsPlacement() {
        EngineFixture.reset()
        val loader = NativeAdLoader()
        val l = RecordingListener()
        loader.listener = l
        NativeAdHostActivity.Launcher.loader = loader
        NativeAdHostActivity.Launcher.placement = "spot"

        val controller = Robolectric.buildActivity(NativeAdHostActivity::class.java).setup()
        assertTrue(controller.get().isFinishing)
        controller.destroy()
        assertEquals(listOf("closed false spot"), l.events)
        assertNull(NativeAdHostActivity.Launcher.loader)
    }
}
