/*
 * Builds a repository on each get call from the config service, the configuration DAO and the
 * session manager, all taken from their providers at that moment. The service is cast to
 * ILxpConfigService, so any other type throws ClassCastException.
 */
package unnamed

import com.zalnovik.learning.repositories.lxp.GalaxyConfigurationsRepository
import com.zalnovik.learning.services.lxp.ILxpConfigService

class GalaxyConfigurationsRepositoryProvider(
    textUnits: TextUnits,
    val lxpConfigServiceProvider: GalaxyLxpConfigApiServiceProvider,
    val galaxyConfigurationDaoProvider: Provider2<GalaxyConfigurationDao>,
    val globalSessionInfoManagerProvider: Provider2<GlobalSessionInfoManager>
) : Provider2<GalaxyConfigurationsRepository> {

    override fun get(): GalaxyConfigurationsRepository {
        val service = lxpConfigServiceProvider.get() as ILxpConfigService
        val eb = galaxyConfigurationDaoProvider.get()
        val d = globalSessionInfoManagerProvider.get()
        return GalaxyConfigurationsRepository(service, eb, d)
    }
}
