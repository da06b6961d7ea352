package com.zalnovik.learning.start

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.NetworkState
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The device's network, as the start and the tests set it. */
object DeviceNetwork {
    /** The network info that [down] took away, given back by [up]. */
    private var lost: NetworkInfo? = null

    /** The application (one a test) whose device [up] put on its network, until [down] takes it off. */
    private var upIn: Any? = null

    /** The callbacks told of the network, so that one registered later is told once, as Android does ([tellNew]). */
    private val told = java.util.Collections.newSetFromMap(java.util.WeakHashMap<ConnectivityManager.NetworkCallback, Boolean>())

    /** The device has no network: no capabilities and no active network info, and it tells the ones listening. */
    fun down() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        lost = cm.activeNetworkInfo ?: lost
        val network = cm.activeNetwork
        shadowOf(cm).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
        shadowOf(cm).setActiveNetworkInfo(null)
        if (network != null) shadowOf(cm).networkCallbacks.toList().forEach { it.onLost(network) }
        tellWorkManager(NetworkState(false, false, false, false))
        upIn = null
        told.clear()
    }

    /**
     * The device is on a validated Wi-Fi network, and tells the ones listening (WorkManager's network constraint hears it
     * through its callbacks), so WorkManager's network-constrained work (the syncs) runs.
     */
    fun up() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        lost?.let { shadowOf(cm).setActiveNetworkInfo(it); lost = null }
        val network = cm.activeNetwork!!
        val connected = ShadowNetworkCapabilities.newInstance().also { nc ->
            listOf(
                NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
                NetworkCapabilities.NET_CAPABILITY_NOT_VPN
            ).forEach { shadowOf(nc).addCapability(it) }
            shadowOf(nc).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        }
        shadowOf(cm).setNetworkCapabilities(network, connected)
        tellWorkManager(NetworkState(true, true, true, false))
        upIn = RuntimeEnvironment.getApplication()
        shadowOf(cm).networkCallbacks.toList().forEach {
            told += it
            it.onAvailable(network)
            it.onCapabilitiesChanged(network, connected)
        }
    }

    /**
     * WorkManager outlives the test's application: its network tracker, while work that an earlier test left keeps it
     * listening, holds that test's network and a callback that Robolectric's reset dropped, so it is told here.
     */
    private fun tellWorkManager(state: NetworkState) {
        WorkManagerImpl.getInstance()?.trackers?.networkStateTracker?.state = state
    }

    /**
     * Android tells a callback registered while the device is on its network that the network is there (Robolectric
     * keeps it and tells it nothing): in the start, the ones registered since [up] (the YouTube player's network observer
     * starts the player on it) hear it here, while the device is up.
     */
    fun tellNew() {
        if (upIn !== RuntimeEnvironment.getApplication()) return
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = cm.activeNetwork ?: return
        val capabilities = cm.getNetworkCapabilities(network) ?: return
        shadowOf(cm).networkCallbacks.filter { it !in told }.forEach {
            told += it
            it.onAvailable(network)
            it.onCapabilitiesChanged(network, capabilities)
        }
    }
}
