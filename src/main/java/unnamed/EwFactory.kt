/*
 * Provides a LoginSessionManager assembled from eight injected dependencies. Each get call asks
 * every provider for its value and builds a new manager from them, so whether those dependencies
 * are shared is decided by the providers themselves.
 */
package unnamed

import com.zalnovik.learning.repositories.FeaturesRepository
import com.zalnovik.learning.repositories.FeaturesRepository_Factory
import com.zalnovik.learning.repositories.IPermissionsRepository
import com.zalnovik.learning.repositories.IThemeRepository
import com.zalnovik.learning.repositories.IUserRepository
import com.zalnovik.learning.services.CorpInfoService

class EwFactory(
    module: ServiceModule,
    @JvmField val loginInfoManagerProvider: InjectedProvider<LoginInfoManager>,
    @JvmField val corpInfoServiceFactory: InjectedProvider<CorpInfoService>,
    @JvmField val userRepositoryProvider: InjectedProvider<IUserRepository>,
    @JvmField val permissionsRepositoryProvider: InjectedProvider<IPermissionsRepository>,
    @JvmField val featuresRepositoryFactory: FeaturesRepository_Factory,
    @JvmField val themeRepositoryProvider: InjectedProvider<IThemeRepository>,
    @JvmField val httpClientManagerProvider: InjectedProvider<NetworkClient>,
    @JvmField val dbUtilsProvider: InjectedProvider<DbUtils>
) : InjectedProvider<LoginSessionManager> {

    /**
     * Named arguments keep each dependency bound to the right parameter, even though the values
     * are fetched in a different order than the constructor lists them.
     */
    override fun get(): LoginSessionManager {

        // Every provider is called once per get, in the order below.
        val loginInfo = loginInfoManagerProvider.get()
        val corpInfo = corpInfoServiceFactory.get()
        val userRepo = userRepositoryProvider.get()
        val permissionsRepo = permissionsRepositoryProvider.get()

        // The features repository comes from a FeaturesRepository_Factory rather than an
        // InjectedProvider, but it is fetched the same way.
        val featuresRepo = featuresRepositoryFactory.get()
        val themeRepo = themeRepositoryProvider.get()
        val httpManager = httpClientManagerProvider.get()
        val dbUtils = dbUtilsProvider.get()

        return LoginSessionManager(
            loginInfoManager = loginInfo,
            corpInfoService = corpInfo,
            permissionsRepository = permissionsRepo,
            featuresRepository = featuresRepo,
            themeRepository = themeRepo,
            userRepository = userRepo,
            httpClientManager = httpManager,
            dbUtils = dbUtils
        )
    }
}
