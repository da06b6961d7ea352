package unnamed

import timber.log.Timber

import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor() : Interceptor {

    /**
     * Counts attempts, not retries: one call plus one retry.
     */
    private val maxRetryCount = 2 // at most two attempts

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response: Response? = null
        var timeoutException: SocketTimeoutException? = null
        var tryCount = 0
        while ((response == null || !response.isSuccessful) && tryCount < maxRetryCount) {
            try {
                // OkHttp refuses a new proceed while the previous response is still open.
                response?.close()
                response = chain.proceed(request)
                timeoutException = null
            } catch (e: SocketTimeoutException) {
                timeoutException = e
            }
            tryCount++
            if (response == null || !response.isSuccessful) {
                Timber.v("request failed [tryCount=$tryCount]")
            }
            // client errors are not retried
            if (response != null)
                // 4xx responses end the loop at once; 5xx and timeouts are tried again.
                if (response.code in 400..499) {
                    break
                }
        }
        // Only a timeout on the last attempt is rethrown. Other exceptions propagate at once, so
        // response is non-null below.
        if (timeoutException != null) throw timeoutException
        return response!!
    }
}
