/*
 * Feeds the collector with the feed items the view model builds for each isEmpty value.
 * transformLatest cancels a build still in progress when a newer value arrives, and emitAll
 * suspends for as long as isEmptyFlow keeps emitting.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class LatestTransformCollector(private val viewModel: ChannelListViewModel) {

    suspend operator fun invoke(collector: FlowCollector<List<DiffItem>>, refresh: Boolean) {
        // Rebuild the feed items whenever the empty state changes
        collector.emitAll(viewModel.isEmptyFlow.transformLatest { isEmpty ->
            emit(viewModel.buildFeedItems(isEmpty))
        })
    }
}
