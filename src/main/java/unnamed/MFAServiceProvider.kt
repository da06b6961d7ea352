/*
 * Each get() builds a new MFAService from the network client the provider supplies.
 */
package unnamed

import com.zalnovik.learning.services.MFAService

class MFAServiceProvider(
    val module: ServiceModule,
    val httpClientManagerProvider: InjectedProvider<NetworkClient>
) : InjectedProvider<MFAService> {

    override fun get(): MFAService =
        MFAService(httpClientManagerProvider.get())

}
