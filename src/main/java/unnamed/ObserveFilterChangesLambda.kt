/*
 * Watches a page-state value and re-runs the search through FilterChangeCollector each time that
 * value changes after its first reading.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.distinctUntilChanged

class ObserveFilterChangesLambda(
    val pageState: CarouselItemState,
    val filterOwner: SearchViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Skip the initial value and react only to later changes
        val flow: Flow<Int> = SnapshotFlows.create(PageStateReader(pageState, 2))
            .distinctUntilChanged()
            .drop(1)
        
        // drop(1) comes after distinctUntilChanged, so only the first distinct value is skipped.
        flow.collect(FilterChangeCollector(filterOwner))
    }
}
