/*
 * Supplies a new GlobalSessionService on each get() call, built with whatever NetworkClient
 * httpClientManagerProvider returns at that moment.
 */
package unnamed

import com.zalnovik.learning.services.GlobalSessionService

class GlobalSessionServiceProvider(
    val sessionModule: ServiceModule,
    val httpClientManagerProvider: InjectedProvider<NetworkClient>
) : InjectedProvider<GlobalSessionService> {
    override fun get(): GlobalSessionService {
        return GlobalSessionService(httpClientManagerProvider.get())
    }
}
