/*
 * A dependency-injection provider that builds a new AuthSessionManager on every get call. Each
 * dependency is held as a provider or factory and fetched afresh at that moment. The fetched
 * values go to the constructor in its parameter order. The module argument is accepted but not
 * kept.
 */
package unnamed

import com.zalnovik.learning.repositories.IPermissionsRepository
import com.zalnovik.learning.repositories.IThemeRepository
import com.zalnovik.learning.repositories.IUserRepository
import com.zalnovik.learning.services.CorpInfoService
import com.zalnovik.learning.services.CorpInfoService_Factory
import com.zalnovik.learning.services.IPinService

class UserSessionProvider(
    // module instance, not used by this provider
    module: AppModule,
    val secureStorageProvider: Provider2<SecureStorage>,
    val httpClientManagerProvider: Provider2<HttpClientManager>,
    val loginInfoManagerProvider: Provider2<LoginInfoManager>,
    val corpInfoServiceFactory: CorpInfoService_Factory,
    val permissionsRepositoryProvider: Provider2<IPermissionsRepository>,
    val themeRepositoryProvider: Provider2<IThemeRepository>,
    val userRepositoryProvider: Provider2<IUserRepository>,
    val pinServiceProvider: PinServiceProvider,
    val userUtilProvider: Provider2<UserUtils>
) :
    Provider2<AuthSessionManager> {
    override fun get(): AuthSessionManager {
        // The corp-info factory and pin-service provider results are cast to CorpInfoService and
        // IPinService, so any other type throws here.
        return AuthSessionManager(
            secureStorageProvider.get(), httpClientManagerProvider.get(),
            loginInfoManagerProvider.get(),
            corpInfoServiceFactory.get() as CorpInfoService,
            permissionsRepositoryProvider.get(),
            themeRepositoryProvider.get(),
            userRepositoryProvider.get(),
            pinServiceProvider.get() as IPinService,
            userUtilProvider.get()
        )
    }
}
