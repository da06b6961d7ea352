package unnamed

/**
 * Tells whether the device has a network connection (ConnectivityCheckerImpl asks Context.isNetworkAvailable on
 * every call). isNetworkAvailable and isOnline are the same check under the names callers use.
 */
interface NetworkUtilWrapper {
    fun isConnected(): Boolean

    fun isNetworkAvailable(): Boolean = isConnected()

    fun isOnline(): Boolean = isConnected()
}
