/*
 * Builds OkHttp clients and Retrofit service proxies from mutable fields that callers set
 * beforehand. createService reads the lateinit client and baseUrl, so calling it before both are
 * assigned throws UninitializedPropertyAccessException. buildClient needs no field and returns a
 * fresh client that a caller may then store in client. The remaining fields are held here but not
 * read by these methods.
 */
package unnamed

import com.google.gson.GsonBuilder
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Singleton
class ApiClientProvider {

    lateinit var sessionManager: EdcastTokenStore

    lateinit var preferences: NetworkUtilWrapper

    lateinit var client: OkHttpClient

    var config: LxpHeaderInterceptor? = null

    lateinit var baseUrl: HttpUrl


    /**
     * Builds a Retrofit implementation of [serviceInterface] on the shared client and base URL.
     */
    fun <T : Any> createService(
        serviceInterface: Class<T>,
        factory: GsonConverterFactory? = null
    ): T {
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
        // A caller-supplied converter is added before the lenient Gson converter, so Retrofit
        // consults it first.
        if (factory != null) builder.addConverterFactory(factory)

        builder.addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder().setLenient().buildGson()
            )
        )

        val retrofit = builder.build()
        return retrofit.create(serviceInterface)
    }

    fun buildClient(interceptor: List<Interceptor>? = null): OkHttpClient {
        val okHttpClientBuilder = OkHttpClient.Builder()
        interceptor?.forEach {
            okHttpClientBuilder.addInterceptor(it)
        }

        // Caller interceptors are added ahead of RetryInterceptor, so they run before it; both
        // timeouts are 30 seconds.
        okHttpClientBuilder.retryOnConnectionFailure(true)
            .connectTimeout(30000L, TimeUnit.MILLISECONDS)
            .readTimeout(30000L, TimeUnit.MILLISECONDS)
            .addInterceptor(RetryInterceptor())

        return okHttpClientBuilder.build()
    }
}
