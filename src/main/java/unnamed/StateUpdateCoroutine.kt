/*
 * Coroutine body that stores each received PagingHolder in the view model's channelItemsFlow, then
 * finishes with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation

class StateUpdateCoroutine(private val viewModel: ChannelListViewModel2): Function2<PagingHolder, Continuation<in Unit>, Any?> {
    override fun invoke(pagingData: PagingHolder, continuation: Continuation<in Unit>): Any? {
        viewModel.channelItemsFlow.value = pagingData
        return Unit
    }
}
