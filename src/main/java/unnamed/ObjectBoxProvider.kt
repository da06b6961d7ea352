/*
 * Builds a new ObjectBoxRepository on every get() call, wrapping the holder's instance cast to
 * BoxStore.
 */
package unnamed

import io.objectbox.BoxStore

class ObjectBoxProvider(
    module: DatabaseModule,
    val boxStoreHolder: BoxHolder2
) : Provider2<ObjectBoxRepository> {
    
    override fun get(): ObjectBoxRepository {
        return ObjectBoxRepository(boxStoreHolder.instance as BoxStore)
    }
}
