/*
 * Supplies a new ApiClientProvider on each get(). Its session and network helpers come from their
 * injected providers, and its client comes from buildClient().
 */
package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class HttpClientProvider(
    module: ApiClientModule,
    private val sessionInfoProvider: @JvmSuppressWildcards InjectedProvider<EdcastTokenStore>,
    private val networkUtilProvider: @JvmSuppressWildcards InjectedProvider<NetworkUtilWrapper> ) :
    @JvmSuppressWildcards InjectedProvider<ApiClientProvider> {

    override fun get() = ApiClientProvider () .apply {
            sessionManager =sessionInfoProvider.get ()
            preferences =networkUtilProvider.get ()
            client = buildClient()
            // The URL is a fixed, well-formed literal, so the non-null assertion holds.
            baseUrl = "https://localhost/".toHttpUrlOrNull()!!
        }
}
