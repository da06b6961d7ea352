/*
 * Builds a LazyItemProvider4 from the LazyItemsBuilder held in searchState and an
 * IndexedItemProvider over the nearest index range of searchConfig's scroll position; either cast
 * throws if the state holds another type.
 */
package unnamed

import kotlin.ranges.IntRange

class ResultsProviderLambda(
    val searchState: LazyContentState,
    val searchConfig: DragState
) : () -> Any {
    override fun invoke(): Any {
        val builder = searchState.value as LazyItemsBuilder
        return LazyItemProvider4(
            searchConfig,
            builder,
            IndexedItemProvider(searchConfig.scrollPosition.nearestRange.value as IntRange, builder)
        )
    }
}
