package unnamed

import io.objectbox.BoxStore

/**
 * Builds a new UserPreferencesDao over the BoxStore in the holder on each call (UserPreferencesRepositoryProvider's DAO).
 */
class UserPreferencesDaoProvider(private val storeHolder: ContextHolder) : InjectedProvider<Any> {
    override fun get(): Any = UserPreferencesDao(storeHolder.instance as BoxStore)
}
