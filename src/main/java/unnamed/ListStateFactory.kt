/*
 * Builds a new ListItemProvider on each call from the current content state and the current
 * nearest visible range.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.ranges.IntRange

class ListStateFactory(
    val intervalContentState: ValueState,
    val state: FlowSource
) : Lambda<ListItemProvider>(0), Function0<ListItemProvider> {

    override fun invoke(): ListItemProvider {
        val content = intervalContentState.value as ItemsSource
        val flowSource = this.state
        // Both state values are cast, so a value that is not an IntRange or an ItemsSource throws
        // ClassCastException.
        val keyIndexMap = IndexedItemProvider(flowSource.scrollPosition.nearestRangeState.value as IntRange, content)
        return ListItemProvider(flowSource, content, keyIndexMap)
    }
}
