/*
 * OkHttp interceptor that adds the stored API token and fixed client headers to each request, then
 * passes the request down the chain.
 */
package unnamed

import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class LxpHeaderInterceptor @Inject constructor(
    @JvmField val globalSessionInfoManager: EdcastTokenStore,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // If reading preferences or building the request throws, the original request is sent
        // unchanged, so a header problem does not stop the call.
        val newRequest = try {
            val builder = request.newBuilder()
            // X-Api-Token is set only when a token is stored under KEY_EDCAST_TOKEN.
            // Request.Builder.header replaces any existing value with the same name.
            globalSessionInfoManager.preferences.getString("KEY_EDCAST_TOKEN", null)?.let {
                builder.header("X-Api-Token", it)
            }
            builder.header("User-Agent", "CSX-android")
            builder.header("x-edcast-jwt", "true")
            builder.header("x-build-number", "3133")
            builder.build()
        } catch (e: Exception) {
            Timber.v("Exception while adding lxp header and error is: ${e.message}")
            request
        }
        return chain.proceed(newRequest)
    }
}
