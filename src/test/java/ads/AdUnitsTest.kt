/*
 * Runs AppOpenAdLoader and NativeAdLoader with a resumed Robolectric activity as the current one
 * and checks what a recording listener receives. Loads answer in two steps: the request is
 * reported at once, and the no-fill failure appears only after the main looper is idled.
 */
package ads

import ad.card.SdkCore
import ad.card.EngineFixture
import android.app.Activity
import android.os.Looper
import base.AdState
import com.example.ad_lib.sdk.bean.NativeIdBean
import com.google.android.gms.ads.MobileAds
import event.RecordingListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.SoftReference

/** The ad units against the ad stand-in, which serves no ads. */
@RunWith(RobolectricTestRunner::class)
class AdUnitsTest {
    /**
     * The expected no-fill text is built from the MobileAds constants, so it follows their values.
     */
    private val noFill = "loadFailed ${MobileAds.ERROR_CODE_NO_FILL} ${MobileAds.NO_FILL}"

    @Before
    fun setUp() {
        EngineFixture.reset()
        // Each test gets a fully set-up activity as the current activity.
        SdkCore.currentActivityRef = SoftReference(Robolectric.buildActivity(Activity::class.java).setup().get())
    }

    @Test
    fun appOpenAdRequestsThenFailsAndAnEmptyUnitStopsAtThePackageCheck() {
        val ad = AppOpenAdLoader()
        val l = RecordingListener()
        ad.loadAd("unit", l)
        assertEquals(listOf("requested unit"), l.events)
        // The failure is posted to the main looper, so it shows up only after idle.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("requested unit", noFill), l.events)
        assertFalse(ad.isAdAvailable())

        // an empty unit is reported to the listener, then tracked, and tracking is refused
        val empty = RecordingListener()
        assertThrows(IllegalArgumentException::class.java) { AppOpenAdLoader().loadAd("", empty) }
        // The failure carries a null code and an empty message, and it reaches the listener before
        // the exception is thrown.
        assertEquals(listOf("loadFailed null "), empty.events)
    }

    @Test
    fun nativeAdRequestsTheNextIdThenFailsAndCannotShow() {
        // One cached native id with spaces around it; the request below shows it trimmed to id-1.
        EngineFixture.setCached("nativeIds", arrayListOf(NativeIdBean(1f, " id-1 ")))
        try {
            val ad = NativeAdLoader()
            val l = RecordingListener()
            // A null key makes the loader take the next cached id.
            ad.loadAd(null, l)
            assertEquals(listOf("requested id-1"), l.events)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(noFill, l.events.last())
            assertEquals(AdState.FAILED, ad.state)

            ad.showAd("spot")
            // Showing after a failed load reports code 999999 with an empty message, which is why
            // there are two spaces before the placement.
            assertEquals("showFailed 999999  spot", l.events.last())
        } finally {
            // Cleared in finally because the cache is static and would otherwise leak into other
            // tests.
            EngineFixture.setCached("nativeIds", null)
        }
    }
}
