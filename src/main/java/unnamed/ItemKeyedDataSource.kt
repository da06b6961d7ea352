/*
 * Adapts a callback-based, item-keyed loader to a suspending load. Each load type goes to one
 * abstract load method, and the coroutine waits until that method's callback resumes it.
 * Subclasses supply each item's key and implement the three load methods. Mapping wraps this
 * source in a MappedPagingSource, and per-item functions are first lifted to per-page functions.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

@Deprecated(
    message = "ItemKeyedDataSource is deprecated and has been replaced by PagingSource",
    replaceWith = ReplaceWith(
        expression = "PagingSource<Key, Value>",
        imports = ["androidx.paging.PagingSource"]
    )
)
abstract class ItemKeyedDataSource<Key : Any, Value : Any> :
    PagingSources<Key, Value>(PagingSources.Type.ITEM_KEYED) {
    abstract fun keyOf(item: Value): Key

    /**
     * Both map overloads turn an item function into a page function, so all mapping ends in
     * mapByPage and MappedPagingSource.
     */
    override fun <ToValue : Any> map(function: MapFunction<Value, ToValue>):
            PagingSources<Key, ToValue> = mapByPage(ListMapper(function))

    override fun <ToValue : Any> mapByPage(function: MapFunction<List<Value>, List<ToValue>>):
            PagingSources<Key, ToValue> = MappedPagingSource(this, function)


    override fun <ToValue : Any> map(function: (Value) -> ToValue): PagingSources<Key, ToValue> =
        mapByPage(LambdaListMapper(function))

    override fun <ToValue : Any> mapByPage(function: (List<Value>) -> List<ToValue>):
            PagingSources<Key, ToValue> = mapByPage(FunctionMapper(function))

    abstract fun loadInitial(params: LoadInitialParams<Key>, callback: LoadInitialCallback<Value>)

    abstract fun loadAfter(params: LoadParams<Key>, callback: LoadCallback<Value>)

    abstract fun loadBefore(params: LoadParams<Key>, callback: LoadCallback<Value>)

    internal final override fun getKeyInternal(item: Value): Key = keyOf(item)

    /**
     * Refresh may pass a null key, while prepend and append need one; a null key there throws at
     * !!.
     */
    internal final override suspend fun load(params: PagingSources.Params<Key>): PagingSources.LoadResult<Value> =
        when (params.type) {
            // The coroutine stays suspended until the callback built around cont resumes it, so a
            // loader that never calls back leaves the load waiting.
            LoadType.REFRESH -> suspendCancellableCoroutine { cont ->
                loadInitial(LoadInitialParams(params.key), InitialResultCallback(cont))
            }
            LoadType.PREPEND -> suspendCancellableCoroutine { cont ->
                loadBefore(LoadParams(params.key!!), ResultCallback(cont))
            }
            LoadType.APPEND -> suspendCancellableCoroutine { cont ->
                loadAfter(LoadParams(params.key!!), ResultCallback(cont))
            }
        }

    abstract class LoadCallback<Value : Any>

    /**
     * The key is nullable because refresh passes its key through even when it is null.
     */
    class LoadInitialParams<Key : Any>(@JvmField val key: Key?)

    abstract class LoadInitialCallback<Value : Any> : LoadCallback<Value>()

    class LoadParams<Key : Any>(@JvmField val key: Key)
}
