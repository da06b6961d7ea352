/*
 * Adapts a DataStoreHolder to the DataSource interface by exposing its data flow and handing each
 * update block to its execute.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

class DelegatingDataSource constructor(private val delegate: DataStoreHolder) : DataSource<TypedKeyMap> {

    override val data: Flow<TypedKeyMap> get() = delegate.data

    override suspend fun execute(block: suspend (TypedKeyMap) -> TypedKeyMap): Any? {
        return delegate.execute { current -> block(current) }
    }
}
