/*
 * Forwards connectivity changes to the NetworkStateTracker owner through update. From API 28 a
 * capabilities change becomes a NetworkCapabilitiesState of internet, validated, metered and
 * not-roaming flags. On older versions, and on any lost network, the state comes from
 * NetworkStateConstants.readNetworkState(owner.state) instead.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_METERED
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.os.Build

import java.util.Objects

class NetworkCallbackListener(val owner: NetworkStateTracker) : ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(
            network: Network,
            capabilities: NetworkCapabilities
    ) {
        // результаты этих вызовов не используются
        LogWriter.get()
        Objects.toString(capabilities)

        // до API 28 состояние читается заново через owner.state
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            owner.update(NetworkCapabilitiesState(
                    capabilities.hasCapability(NET_CAPABILITY_INTERNET),
                    capabilities.hasCapability(NET_CAPABILITY_VALIDATED),
                    !capabilities.hasCapability(NET_CAPABILITY_NOT_METERED),
                    capabilities.hasCapability(NET_CAPABILITY_NOT_ROAMING)
            ))
        } else {
            owner.update(NetworkStateConstants.readNetworkState(owner.state))
        }
    }

    override fun onLost(network: Network) {
        LogWriter.get()

        // The lost Network argument is not consulted, and state is re-read as a whole.
        owner.update(NetworkStateConstants.readNetworkState(owner.state))
    }

}
