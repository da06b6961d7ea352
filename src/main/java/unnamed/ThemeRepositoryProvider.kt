/*
 * Builds a fresh ThemeRepository on every get call, around a dao taken from the injected dao
 * provider.
 */
package unnamed

import com.zalnovik.learning.repositories.ThemeRepository

class ThemeRepositoryProvider(
    @JvmField val module: ServiceModule,
    @JvmField val themeDaoProvider: InjectedProvider<ThemeDao>,
) : InjectedProvider<ThemeRepository> {
    override fun get(): ThemeRepository {
        val dao = themeDaoProvider.get()
        return ThemeRepository(dao)
    }
}
