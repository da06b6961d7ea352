/*
 * Provider that builds a new LxpConfigApiService on every get call, pulling the HTTP client
 * manager and the response handler from their providers at that moment.
 */
package unnamed

import com.zalnovik.learning.services.lxp.LxpConfigApiService

class GalaxyLxpConfigApiServiceProvider(
    colorFactory: ServiceModule,
    private val galaxyHttpClientManagerProvider: InjectedProvider<ApiClientProvider>,
    private val apiResponseHandlerProvider: InjectedProvider<StatusErrorMapper>
) : InjectedProvider<LxpConfigApiService> {
    override fun get(): LxpConfigApiService {
        return LxpConfigApiService(
            galaxyHttpClientManagerProvider.get(),
            apiResponseHandlerProvider.get()
        )
    }
}
