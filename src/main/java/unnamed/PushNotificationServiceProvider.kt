/*
 * Creates a new PushNotificationService on each get() call, handing it the current value of the
 * network client provider.
 */
package unnamed

import com.zalnovik.learning.services.PushNotificationService

class PushNotificationServiceProvider(
    val module: ServiceModule,
    val httpClientManagerProvider: InjectedProvider<NetworkClient>
) : InjectedProvider<PushNotificationService> {

    override fun get(): PushNotificationService {
        return PushNotificationService(
            httpClientManagerProvider.get()
        )
    }

}
