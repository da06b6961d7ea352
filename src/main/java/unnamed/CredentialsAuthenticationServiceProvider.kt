/*
 * Builds a new CredentialsAuthenticationService on each get call, giving it the NetworkClient that
 * the injected client provider returns at that moment.
 */
package unnamed

import com.zalnovik.learning.services.CredentialsAuthenticationService

class CredentialsAuthenticationServiceProvider(
    private val module: ServiceModule,
    private val httpClientProvider: InjectedProvider<NetworkClient>
) : InjectedProvider<CredentialsAuthenticationService> {

    override fun get(): CredentialsAuthenticationService {
        val httpClientManager = httpClientProvider.get()
        return CredentialsAuthenticationService(httpClientManager)
    }
}
