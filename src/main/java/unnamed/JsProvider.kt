/*
 * Dependency-injection provider that builds a fresh PushTokenProvider on each get, from the push
 * notification service and coroutine scope factory providers.
 */
package unnamed

import com.zalnovik.learning.services.PushNotificationService

internal class CoursesModule_ProvidesOfflineCoursePurgeManagerFactory(
    colorFactory: ServiceModule,
    private val pushServiceProvider: InjectedProvider<PushNotificationService>,
    private val coroutineUtilsProvider: InjectedProvider<CoroutineScopeFactory>
) : InjectedProvider<PushTokenProvider> {
    override fun get(): PushTokenProvider {
        // A null from either provider throws here.
        val pushNotificationService = pushServiceProvider.get()!!
        val coroutineUtils = coroutineUtilsProvider.get()!!
        return PushTokenProvider(pushNotificationService, coroutineUtils)
    }
}
