package event

import ad.card.AdTypeKeys
import org.junit.Assert.assertEquals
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
}
