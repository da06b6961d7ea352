package unnamed

import android.content.Context

/**
 * The network check that SearchKeyboardAction runs before it sets the query: it only reports whether the device is
 * online, and shows no error.
 */
object Helper {
    fun checkInternetConnectivityExcludeError(context: Context): Boolean = isNetworkAvailable(context)
}
