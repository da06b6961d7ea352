/*
 * Builds a new UserPreferencesRepository on every get() call, taking its DAO, executors and
 * network client from the injected providers.
 */
package unnamed

import com.zalnovik.learning.repositories.UserPreferencesRepository

class UserPreferencesRepositoryProvider(
    params: ServiceModule,
    private val userPreferencesDaoProvider: UserPreferencesDaoProvider,
    private val appExecutorsProvider: InjectedProvider<AppExecutors>,
    private val httpClientManagerProvider: InjectedProvider<NetworkClient>
) : InjectedProvider<UserPreferencesRepository> {
    override fun get(): UserPreferencesRepository {
        // The DAO provider's result is cast to UserPreferencesDao, so any other type throws
        // ClassCastException.
        return UserPreferencesRepository(
            userPreferencesDao = userPreferencesDaoProvider.get() as UserPreferencesDao,
            appExecutors = appExecutorsProvider.get(),
            httpClientManager = httpClientManagerProvider.get()
        )
    }
}
