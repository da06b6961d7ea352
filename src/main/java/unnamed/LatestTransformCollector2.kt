/*
 * On each trigger value, this restarts the tagFilter subscription and emits channelsList for the
 * newest tag, cancelling older collections.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

fun ChannelFeedViewModel.latestTransformCollector(
    trigger: Flow<Boolean>
) = trigger.transformLatest { _: Boolean ->
    val transformLatestFlow = tagFilter.transformLatest { tag ->
        emitAll(channelsList(tag))
    }
    emitAll(transformLatestFlow)
}
