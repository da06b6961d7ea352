/*
 * Creates a connectivity checker from the application context. It returns
 * ConnectivityChecker.EMPTY when there is no ConnectivityManager or when the permission check
 * fails.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager

object ConnectivityCheckerFactory : Function1<Context, ConnectivityChecker> {
    override fun invoke(context: Context): ConnectivityChecker {
        val appContext = context.applicationContext
        val connectivityManager =
            appContext.getSystemService(ConnectivityManager::class.java) ?: return ConnectivityChecker.EMPTY
        val hasPermission = K30.a(
            appContext,
            Manifest.permission.ACCESS_NETWORK_STATE
        ) == PackageManager.PERMISSION_GRANTED
        return if (!hasPermission) {
            ConnectivityChecker.EMPTY
        } else {
            // If building the network observer throws, the caller still receives the EMPTY
            // checker.
            try {
                ConnectivityNetworkObserver(connectivityManager)
            } catch (e: Exception) {
                ConnectivityChecker.EMPTY
            }
        }
    }

}
