/*
 * Moves network changes onto the main thread, because ConnectivityManager can deliver these
 * callbacks on a background thread. onAvailable posts a BottomSheetRunnable with kind 1, and
 * onLost posts a ListRefresher, both given the same ToastQueue.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper

class NetworkStateListener(@JvmField val callback: ToastQueue) :
    ConnectivityManager.NetworkCallback() {
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    override fun onAvailable(network: Network) {
        mainHandler.post(BottomSheetRunnable(callback, 1))
    }

    override fun onLost(network: Network) {
        mainHandler.post(ListRefresher(callback))
    }
}
