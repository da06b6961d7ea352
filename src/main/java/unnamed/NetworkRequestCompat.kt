/*
 * Wraps an optional NetworkRequest; initializing the companion calls Logger.tagWithPrefix with
 * this class name.
 */
package unnamed

import android.net.NetworkRequest

data class NetworkRequestCompat(
    val wrapped: NetworkRequest? = null,
) {
    companion object {
        const val INITIAL_INDEX = 0
        init {
            Logger.tagWithPrefix("NetworkRequestCompat")
        }
    }
}
