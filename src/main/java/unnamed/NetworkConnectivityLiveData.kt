/*
 * Publishes whether internet is available, but only while the LiveData has active observers.
 * Activation posts the current availability and registers a default-network callback. Deactivation
 * unregisters that callback and drops it. While it is registered, the callback posts the internet
 * capability on each capabilities change, and false on loss.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData
import javax.inject.Inject

class NetworkConnectivityLiveData @Inject constructor(applicationContext: Context) : LiveData<Boolean>() {

    private val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val context = applicationContext
    private var callback: ConnectivityCallback? = null

    override fun onActive() {
        super.onActive()
        // Reuses a callback that is still held, and creates one only when none exists.
        if (callback == null) {
            callback = ConnectivityCallback()
        }
        callback?.let {
            postValue((context.isNetworkAvailable()))
            connectivityManager.registerDefaultNetworkCallback(it)
        }
    }
    override fun onInactive() {
        super.onInactive()
        callback?.let {
            connectivityManager.unregisterNetworkCallback(it)
            // Clearing the field makes the next onActive build and register a fresh callback.
            callback = null
        }
    }

    inner class ConnectivityCallback : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            val networkCapability = networkCapabilities.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET)
            // postValue is needed because network callbacks arrive on a ConnectivityManager
            // thread, not on the main thread.
            postValue(networkCapability)
        }

        override fun onLost(network: Network) {
            postValue(false)
        }
    }
}
