/*
 * Each get() casts the holder's instance to BoxStore, which throws ClassCastException for anything
 * else, and wraps it in a new BoxStoreRepository.
 */
package unnamed

import io.objectbox.BoxStore

class StoreProvider(
    colorFactory: ServiceModule,
    val storeProvider: ContextHolder,
) : InjectedProvider {

    override fun get(): BoxStoreRepository {
        val boxStore = storeProvider.instance as BoxStore
        return BoxStoreRepository(boxStore)
    }
}
