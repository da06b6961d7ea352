/*
 * Emits the feed pages that FeedListCollector builds from the view model's loading flow; each new
 * loading value cancels the previous transform.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

suspend fun FlowCollector<Resource<PagedList<FeedItem>>>.latestTransformFlow(
    viewModel: ContentViewModel,
    component: FeedComponent
) = emitAll(viewModel.mutableLoading.transformLatest(
    FeedListCollector(null, component, viewModel)))
