/*
 * Answers connectivity checks by calling isNetworkAvailable on the injected Context.
 */
package unnamed

import android.content.Context
import javax.inject.Inject

class ConnectivityCheckerImpl @Inject constructor(
    @JvmField val context: Context,
) : NetworkUtilWrapper {

    override fun isConnected(): Boolean = context.isNetworkAvailable()
}
