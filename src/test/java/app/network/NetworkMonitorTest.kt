/*
 * Checks that NetworkMonitor's refresh on reconnect and AdConfigCache's fetch leave no request in
 * flight even when the request fails, so a later attempt runs again.
 */
package app.network

import ad.card.SdkCore
import ad.card.EngineFixture
import app.config.AdConfigCache
import app.tracking.JsonParser
import com.example.ad_lib.sdk.bean.SDKConfig
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkMonitorTest {

    /** Network back refreshes the custom ad list, whose request needs the refused config. */
    @Test
    fun networkBackRefreshesAndStopsAtThePackageCheckEachTime() {
        EngineFixture.reset()
        // Disconnect first, so the next connect counts as the network coming back.
        NetworkMonitor.onDisconnected()
        assertThrows(IllegalArgumentException::class.java) { NetworkMonitor.onConnected() }
        // a refused refresh leaves no request in flight, so the next one runs again
        assertThrows(IllegalArgumentException::class.java) { NetworkMonitor.onConnected() }
    }

    /** A config without its request part ends the fetch and leaves no request in flight. */
    @Test
    fun fetchWithoutRequestConfigLeavesNoRequestInFlight() {
        EngineFixture.reset()
        SdkCore.sdkConfig = JsonParser.fromJson("{}", SDKConfig::class.java)
        // A config parsed from an empty JSON object has no requestConfig, so this fetch ends
        // without a request.
        AdConfigCache.fetchConfig()
        SdkCore.sdkConfig = JsonParser.fromJson("{\"requestConfig\":{\"app_name\":\"host\"}}", SDKConfig::class.java)
        // the next fetch builds its request, whose URL is hidden text
        assertThrows(IllegalArgumentException::class.java) { AdConfigCache.fetchConfig() }
        // Resets the engine and clears the private requesting flag, so no in-flight state reaches
        // other tests.
        EngineFixture.reset()
        EngineFixture.setCached("requesting", false)
    }
}
