/*
 * Each call reads the current intervals and the holder's current range and builds a fresh
 * LazyListItemProvider. That provider shares the intervals with an IndexedItemProvider limited to
 * the range, and the holder also serves as the prefetch handler holder.
 */
package unnamed

/**
 * Creates lazy item providers for list display.
 */
class LazyItemsProvider(
    val intervalsState: StateValue,
    val listStateHolder: ListStateHolder,
    val itemScope: androidx.compose.foundation.lazy.a
) : () -> LazyListItemProvider {

    override fun invoke(): LazyListItemProvider {
        // This cast throws if the state holds anything other than LazyListIntervals.
        val currentIntervals = intervalsState.value as LazyListIntervals

            // Create composable item provider with proper interval range
            val itemProvider = IndexedItemProvider(
                intervalRange = listStateHolder.rangeState.range.value as IntRange,
                itemIntervals = currentIntervals
            )

            return LazyListItemProvider(
                prefetchHandlerHolder = listStateHolder,
                intervals = currentIntervals,
                scope = itemScope,
                composableItemProvider = itemProvider
            )
    }
}
