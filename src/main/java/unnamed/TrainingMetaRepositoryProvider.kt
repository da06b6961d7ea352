/*
 * Each get call builds a new TrainingMetaBoxRepository over the BoxStore cast from storeHolder's
 * instance.
 */
package unnamed

import io.objectbox.BoxStore

class TrainingMetaRepositoryProvider(
    context: ServiceModule,
    val storeHolder: ContextHolder
) : InjectedProvider<Any> {
    override fun get(): Any {
        val boxStore = storeHolder.instance as BoxStore
        return TrainingMetaBoxRepository(boxStore)
    }
}
