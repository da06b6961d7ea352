/*
 * An OkHttp interceptor that sends a request at most two times. It retries after a socket timeout
 * or an unsuccessful reply and stops early on success or on any 4xx reply.
 */
package unnamed

import timber.log.Timber

import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor : Interceptor {

    private val maxRetryCount = 2 // at most two attempts

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var tryCount = 0
        var response: Response? = null
        var exception: SocketTimeoutException? = null
        while ((response == null || !response.isSuccessful) && tryCount < maxRetryCount) {
            try {
                // Closes the earlier unsuccessful response before resending, because OkHttp
                // requires each response body to be closed.
                response?.close()
                response = chain.proceed(request)
                exception = null
            } catch (necessary: SocketTimeoutException) {
                exception = necessary
            }
            tryCount++
            if (response == null || !response.isSuccessful) {
                Timber.v("request failed [tryCount=$tryCount]")
            }
            if (response != null) {
                // A 4xx reply ends the loop at once and is returned to the caller.
                if (response.code >= 400 && response.code < 500) {
                    break
                }
            }
        }
        // A timeout on the last attempt is rethrown even if an earlier attempt returned a
        // response.
        exception?.let { throw it }
        return response!!
    }
}
