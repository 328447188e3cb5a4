package event

import ad.card.AdTypeKeys
import base.AdState
import base.FakeBinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdEventListenerTest {

    @Test
    fun handleUtilRoutesFailuresAndReleaseToTheListener() {
        val l = RecordingListener()
        AdEventListener.AdHandleUtil.loadFailed(l, 7, null, 4)
        AdEventListener.AdHandleUtil.sendFailureInfo(l, 5, "busy", "spot", 4)
        AdEventListener.AdHandleUtil.sendFailureInfo(l, null, null, null, 4)
        AdEventListener.AdHandleUtil.release(l)
        AdEventListener.AdHandleUtil.release(null)
        assertEquals(
            listOf("loadFailed 7 ", "showFailed 5 busy spot", "showFailed null  ", "closed false ${AdTypeKeys.nameOf(5)}"),
            l.events
        )
    }

    @Test
    fun binderReloadUsesItsKeyAndListenerAndResetClearsTheResult() {
        val binder = FakeBinder()
        val l = RecordingListener()
        binder.loadAd("unit-1", l)
        binder.state = AdState.LOADED
        binder.resetPending()
        assertNull(binder.state)
        binder.reload()
        assertEquals(2, binder.loads)
        assertEquals("unit-1", binder.key)
        assertEquals(listOf("loaded", "loaded"), l.events)
        assertEquals(1.5f, AdBinder.durationOf(1500)!!, 0f)
    }
}
