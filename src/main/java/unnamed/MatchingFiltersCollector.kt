/*
 * Suspends to watch state for one content request: it keeps the controllers that match the
 * request, observes each with the request options, and reports combined changes to the listener.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class MatchingFiltersCollector(
    val tracker: NetworkControllers,
    val request: ContentRequest,
    val listener: FilterCollector,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val matching = tracker.controllers.filter { it.matches(request) }
        val flows = matching.map { it.observe(request.options) }
        // distinctUntilChanged lets a run of equal consecutive states reach the listener once.
        val flow = NetworkControllers.CombinedStateFlow(flows.toList().toTypedArray()).distinctUntilChanged()
        flow.collect { state -> listener.onStateChanged(request, state) }
    }
}
