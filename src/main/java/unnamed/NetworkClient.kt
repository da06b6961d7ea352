/*
 * Builds the app's OkHttp, Retrofit and Apollo clients and keeps the one current session
 * interceptor that they authenticate with. Every client comes from buildOkHttpClient, which adds
 * cookie, network-check and logging interceptors, then any given ones, then RetryInterceptor. The
 * session and okHttpClient fields are shared state. The service factories, setAuthentication,
 * updatePassword and clearAuthentication replace the session and then rebuild okHttpClient around
 * it, all under this instance's lock. Services and clients already handed out keep the
 * OkHttpClient they were built with.
 */
package unnamed

import timber.log.Timber

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Dispatcher
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Singleton
class NetworkClient @Inject constructor(
    private val authCookieManager: CookieStore,
    private val appExecutors: AppExecutors,
    val secureStorage: SecureStoragePreferences,
    private val appAnalytics: AppAnalytics,
    private val networkUtilWrapper: NetworkUtilWrapper,
    private val loginInfoManager: LoginInfoManager
) {

    /**
     * Null at first and after clearAuthentication; each method that changes it assigns a new
     * AuthInterceptor.
     */
    var session: AuthInterceptor? = null
    /**
     * Starts with only the built-in interceptors and 30 000 ms timeouts. Every later assignment
     * runs under the instance lock, which createGraphQlClient also takes.
     */
    var okHttpClient: OkHttpClient = createHttpClient(this)
        private set

    /**
     * Stays at localhost until setBaseUrl runs.
     */
    var baseUrl: HttpUrl  = "https://localhost/".toHttpUrlOrNull()!!
        private set

    companion object {
        /**
         * GraphQL client on the login's AWS host (or the base URL when it has none),
         * followed by [graphQlEndPointUrl]
         */
        fun createGraphQlClient(networkClient: NetworkClient, graphQlEndPointUrl: String, headers: Map<String, String>?) : ApolloClient = synchronized(networkClient) {
            // This is null when the AWS host does not parse as an HTTP(S) URL, and the base URL is
            // then used.
            val baseHttpUrl = networkClient.loginInfoManager.getAwsHost().toHttpUrlOrNull()
            // Because useJwt is set, later services built without auth swap this session for a
            // signing one.
            networkClient.session = AuthInterceptor(networkClient.secureStorage, networkClient.appAnalytics, networkClient.loginInfoManager, networkClient.networkUtilWrapper, networkClient.authCookieManager, headers).also { it.useJwt = true }
            networkClient.okHttpClient = createHttpClient(networkClient, listOf(networkClient.session!!))
            // The text of a host-only HttpUrl ends in a slash, so an endpoint such as graphql is
            // appended directly, and one starting with a slash gives a double slash.
            var url = baseHttpUrl?.toString() ?: networkClient.baseUrl.toString()
            url += graphQlEndPointUrl
            ApolloClient.Builder()
                .serverUrl(url)
                .okHttpClient(networkClient.okHttpClient)
                .build()
        }

        /**
         * Both timeouts are fixed at 30 000 ms here, whatever callers of createService pass.
         */
        private fun createHttpClient(networkClient: NetworkClient, intercepters: List<Interceptor>? = null)
                = networkClient.buildOkHttpClient(
                    intercepters,
                    30_000L,
                    30_000L
                    )
    }


    /**
     * With useAuth the session and client are replaced and always use 30 s timeouts. Without it
     * the client is rebuilt with the given timeouts, keeping the current interceptors, with a
     * signing session in place of one made for the AWS host.
     */
    @Synchronized
    fun <T> createService(
        serviceInterface: Class<T>,
        callAdapterFactory: CallAdapter.Factory? = null,
        converterFactory: ScalarsConverterFactory? = null,
        useAuth: Boolean = false,
        serializeNulls: Boolean = false,
        readTimeout: Long = 30_000L,
        connectTimeout: Long = 30_000L,
    ): T {
        // This is null for an unparsable AWS host, and Retrofit then falls back to baseUrl.
        val baseHttpUrl = (if(useAuth)loginInfoManager.getAwsHost().toHttpUrlOrNull() else baseUrl)
        if (useAuth) {
            session = AuthInterceptor(secureStorage, appAnalytics, loginInfoManager, networkUtilWrapper, authCookieManager, null).also { it.useJwt = true }
            okHttpClient = createHttpClient(this, listOf(session!!))
        }else{
            useSigningSession()
            // buildOkHttpClient adds its own interceptors again; only the others (the session's) carry over.
            val interceptors = okHttpClient.interceptors.filter {
                it !is CookieSameSiteInterceptor && it !is NetworkCheckInterceptor && it !is HttpLoggingInterceptor && it !is RetryInterceptor
            }
            // An empty list is passed as null; buildOkHttpClient adds nothing extra in either
            // case.
            okHttpClient = buildOkHttpClient(if(interceptors.isNotEmpty()) interceptors else null, connectTimeout, readTimeout)
        }
        return Retrofit.Builder()
            .baseUrl(baseHttpUrl ?: baseUrl)
            .apply {
                // Retrofit asks converters in the order they were added, so a given scalars
                // factory handles String and primitive bodies before Gson, which accepts any type.
                if (converterFactory != null)
                    addConverterFactory(converterFactory)
                // With serializeNulls, null fields are written into request JSON instead of being
                // left out.
                if(serializeNulls)
                    addConverterFactory(GsonConverterFactory.create(
                        GsonBuilder().setLenient().serializeNulls().buildGson()))
                else
                    addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().buildGson()))
                if (callAdapterFactory != null)
                    addCallAdapterFactory(callAdapterFactory)
            }
            .client(okHttpClient)
            .build()
            .create(serviceInterface)
    }

    /**
     * Scalars converter first, then lenient Gson; without auth the current client is reused as it is
     */
    @Synchronized
    fun <T> createScalarsService(serviceInterface: Class<T>, useAuth: Boolean): T {
        val baseHttpUrl = (if(useAuth)loginInfoManager.getAwsHost().toHttpUrlOrNull() else baseUrl)
        if (useAuth) {
            session = AuthInterceptor(secureStorage, appAnalytics, loginInfoManager, networkUtilWrapper, authCookieManager, null).also { it.useJwt = true }
            okHttpClient = createHttpClient(this, listOf(session!!))
        }else{
            useSigningSession()
        }
        // Scalars comes first, so String and primitive bodies bypass Gson.
        return Retrofit.Builder()
            .baseUrl(baseHttpUrl ?: baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().buildGson()))
            .client(okHttpClient)
            .build()
            .create(serviceInterface)
    }

    fun buildOkHttpClient(interceptors: List<Interceptor>? = null, connectTimeout : Long, readTimeout : Long): OkHttpClient {
        return OkHttpClient.Builder().apply {
            // Interceptors run in the order added, with the caller's after logging and
            // RetryInterceptor last. At BASIC level the logger records a request before any
            // session interceptor changes it.
            addInterceptor(CookieSameSiteInterceptor(authCookieManager))
            addInterceptor(NetworkCheckInterceptor(networkUtilWrapper))
            addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC })
            retryOnConnectionFailure(true)
            // All clients share the store's cookie jar, so cookies outlive client rebuilds.
            cookieJar(authCookieManager.cookieJar)
            // Each client gets its own Dispatcher on the shared networkIO executor.
            appExecutors.networkIO.let { dispatcher(Dispatcher(it)) }
            connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            readTimeout(readTimeout, TimeUnit.MILLISECONDS)
            interceptors?.forEach {
                addInterceptor(it)
            }
            addInterceptor(RetryInterceptor())
        }.build()
    }


    @Synchronized
    fun setAuthentication(token: String, secret: String, password: String) {
        // useJwt is left unset, so useSigningSession keeps this session for later services built
        // without auth.
        session = AuthInterceptor(secureStorage, appAnalytics, loginInfoManager, networkUtilWrapper, authCookieManager,null)
        session?.let {
            it.generateToken(token, secret, password)
            Timber.v("Authentication Info set")
            Timber.v("MFA----------- Authentication Info set")
            okHttpClient = createHttpClient(this, listOf(it))
        }
    }

    @Synchronized
    fun updatePassword(password: String) {
        session = AuthInterceptor(secureStorage, appAnalytics, loginInfoManager, networkUtilWrapper, authCookieManager,null)
        session?.getSessionToken()
        // The secret falls back to the value stored under Secret. When neither exists, session
        // already points at the new interceptor while okHttpClient keeps the one built earlier.
        val secret = session?.secret ?: secureStorage.getValue("Secret")

        if(secret != null) {
            session?.let {
                 it.generateToken(it.getSessionToken(), it.secret ?: secureStorage.getValue("Secret"), password)
                 Timber.v("Authentication Info set")
                 Timber.v("MFA----------- Authentication Info set")
             }
             okHttpClient = createHttpClient(this, listOf(session!!))
        }
    }


    /**
     * Drops the current session and rebuilds the client without it;
     * with [removeAuthParams] the stored credentials are removed as well
     */
    @Synchronized
    fun clearAuthentication(removeAuthParams: Boolean) {
        // With no session nothing is reset, but the client is still rebuilt.
        session?.resetAuth(removeAuthParams)
        session = null
        okHttpClient = createHttpClient(this)
        Timber.v("Authentication Info cleared")
    }


    /**
     * Calls without auth (the portal's) sign with the session. A session made for the AWS host (useJwt) stays as
     * it is, because the clients built for it may still have calls to make; the portal's get a signing session in
     * its place (its token and secret hash come from secure storage).
     */
    private fun useSigningSession() {
        // With no session, or a signing one, nothing changes; with no session, non-auth services
        // go out with no session interceptor.
        if (session?.useJwt == true) {
            session = AuthInterceptor(secureStorage, appAnalytics, loginInfoManager, networkUtilWrapper, authCookieManager, null)
            okHttpClient = createHttpClient(this, listOf(session!!))
        }
    }

    fun resolveUrl(pathOrUrl: String) = when {
        pathOrUrl.isBlank() -> ""
        !pathOrUrl.startsWith("http") ->
            baseUrl.toString() + if (pathOrUrl.startsWith("/")) pathOrUrl.drop(1) else if (pathOrUrl.startsWith("~/")) pathOrUrl.drop(2) else pathOrUrl
        else -> pathOrUrl
    }.also { Timber.v("url=$it") }


    /**
     * Retrofit rejects a base URL without a trailing slash, and resolveUrl appends paths directly,
     * so a path-bearing URL such as .../app becomes .../app/. Services already created keep the
     * previous base URL.
     */
    fun setBaseUrl(value: HttpUrl) {
        if(!value.toString().endsWith("/")){
            this.baseUrl = (value.toString() + "/").toHttpUrlOrNull()!!
        }else{
            this.baseUrl = value
        }
    }

}
