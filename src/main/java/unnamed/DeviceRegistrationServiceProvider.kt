/*
 * Creates a fresh DeviceRegistrationService on each get(), wired to the network client fetched
 * from the injected provider at that call.
 */
package unnamed

import com.zalnovik.learning.services.DeviceRegistrationService

class DeviceRegistrationServiceProvider(
    service: ServiceModule,
    httpClientManagerProvider: InjectedProvider<NetworkClient>,
) : InjectedProvider<DeviceRegistrationService> {
    val delegate: InjectedProvider<NetworkClient> = httpClientManagerProvider

    override fun get(): DeviceRegistrationService {
        val httpClientManager = delegate.get()
        return DeviceRegistrationService(httpClientManager)
    }
}
