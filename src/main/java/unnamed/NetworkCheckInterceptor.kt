package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a call at once with FatalApiException when the device has no network connection.
 */
class NetworkCheckInterceptor(private val networkUtilWrapper: NetworkUtilWrapper) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!networkUtilWrapper.isConnected()) throw FatalApiException()
        return chain.proceed(chain.request())
    }
}
