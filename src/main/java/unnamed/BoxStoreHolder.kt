/*
 * Holds the injected BoxStore and a value that DispatchLambda3 builds the first time lazyProvider
 * is read.
 */
package unnamed

import io.objectbox.BoxStore
import javax.inject.Inject

class BoxStoreHolder @Inject constructor(val boxStore: BoxStore) {
    val lazyProvider = lazy(DispatchLambda3(this, 3))
}
