package app.network

import ad.card.EngineFixture
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkMonitorTest {

    /** K25: network back refreshes the custom ad list, whose request needs the refused config. */
    @Test
    fun networkBackRefreshesAndStopsAtThePackageCheckEachTime() {
        EngineFixture.reset()
        NetworkMonitor.onDisconnected()
        assertThrows(IllegalArgumentException::class.java) { NetworkMonitor.onConnected() }
        // a refused refresh leaves no request in flight, so the next one runs again
        assertThrows(IllegalArgumentException::class.java) { NetworkMonitor.onConnected() }
    }
}
