/*
 * Tracks whether the device has an internet network and reloads ad configuration when one appears.
 * startMonitoring must run first: it records the current state, then registers a callback that
 * keeps a set of live networks. Each new network calls onConnected, and onDisconnected runs only
 * once the set is empty. isConnected reads the flag these methods write.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import ad.card.SdkCore
import app.ads.AdConfigManager
import app.config.AdConfigCache
import app.tracking.Logger
import strings.StringDecoder

object NetworkMonitor {

    /**
     * Volatile so that writes made from the network callback are seen by callers of isConnected on
     * other threads; the flag starts true until startMonitoring finds no active network.
     */
    @Volatile
    private var connected = true
    /**
     * If two networks are up, such as Wi-Fi and cellular, losing one leaves one entry, so the
     * state stays connected.
     */
    private val networks = HashSet<Network>()
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private var connectivityManager: ConnectivityManager? = null

    fun startMonitoring() {
        val context = SdkCore.application
        connectivityManager = context.getSystemService(StringDecoder.decode("", "")) as ConnectivityManager

        val activeNetwork = connectivityManager?.activeNetworkInfo
        // Only a missing or down network changes the flag here.
        if (activeNetwork == null || !activeNetwork.isConnected || !activeNetwork.isAvailable) {
            connected = false
            Logger.log(Logger.TAG, StringDecoder.decode("", ""))
        }

        val builder = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)

        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                networks.add(network)
                // This runs on every available network, even when already connected, so the
                // configuration can be refreshed more than once.
                onConnected()
            }

            override fun onLost(network: Network) {
                networks.remove(network)
                if (networks.isEmpty()) onDisconnected()
            }

            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            }
        }

        connectivityManager?.registerNetworkCallback(builder.build(), networkCallback!!)
    }

    fun stopMonitoring() {
        networkCallback?.let {
            connectivityManager?.unregisterNetworkCallback(it)
        }
    }

    fun onConnected() {
        Logger.log(Logger.TAG, StringDecoder.decode("", ""))
        connected = true
        AdConfigManager.refreshConfig()
        AdConfigCache.fetchConfig()
    }

    fun onDisconnected() {
        Logger.log(Logger.TAG, StringDecoder.decode("", ""))
        connected = false
    }

    fun isConnected(): Boolean = connected
}
