/*
 * Each invoke asks the delegate for a source and casts it, unchecked, to a PagedDataSource of the
 * caller's key and value types.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class DataStoreProvider<Key : Any, Value : Any>(
    private val dispatcher: CoroutineDispatcher,
    private val delegate: PagedSourceFactory
) : () -> PagedDataSource<Key, Value> {

    override fun invoke(): PagedDataSource<Key, Value> {
        @Suppress("UNCHECKED_CAST")
        return delegate.invoke() as PagedDataSource<Key, Value>
    }
}
