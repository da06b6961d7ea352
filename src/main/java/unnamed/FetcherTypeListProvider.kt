/*
 * Sorts the modules of LazySingletons.firstLazy with FetcherTargetComparator and pairs each
 * factory with its type, dropping every module whose type() is null.
 */
package unnamed

import kotlin.reflect.KClass

internal class FetcherTypeListProvider : Function0<List<Pair<BufferSource.Factory<*, *, *>, KClass<*>>>> {
    override fun invoke(): List<Pair<BufferSource.Factory<*, *, *>, KClass<*>>> {
        return LazySingletons.firstLazy.value.sortedWith(FetcherTargetComparator()).mapNotNull { module ->
            module.factory to (module.type() ?: return@mapNotNull null)
        }
    }
}
