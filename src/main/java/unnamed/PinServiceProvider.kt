/*
 * Builds a new PinService on every get call, first taking a NetworkClient from the injected client
 * provider.
 */
package unnamed

import com.zalnovik.learning.services.PinService

internal class PinServiceProvider(
    private val module: ServiceModule,
    private val httpClientProvider:
    InjectedProvider<NetworkClient>
) : InjectedProvider<PinService> {
    override fun get(): PinService {
        val client = httpClientProvider.get()
        return PinService(client)
    }
}
