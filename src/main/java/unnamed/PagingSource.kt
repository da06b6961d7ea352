/*
 * Defines the base contract for a paged loader. Subclasses implement load for each load type and
 * paging state, and return either success with an end-reached flag or failure with the thrown
 * exception.
 */
package unnamed

abstract class PagingSource<Key : Any, Value : Any> {
    /**
     * By default a refresh is requested at startup. Subclasses override this to return
     * SKIP_INITIAL_REFRESH.
     */
    open suspend fun initialize(): InitialLoadAction = InitialLoadAction.LAUNCH_INITIAL_REFRESH

    abstract suspend fun load(loadType: LoadType, state: PagingState<Key, Value>): LoadResult

    sealed class LoadResult {
        class Failure(@JvmField val throwable: Throwable) : LoadResult()

        class Success(@JvmField val endReached: Boolean) : LoadResult()
    }

    enum class InitialLoadAction {
        LAUNCH_INITIAL_REFRESH,
        SKIP_INITIAL_REFRESH
    }
}
