/*
 * Writes each emitted Int into the view model's pageIndex state, replacing the previous value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ValueSink(
    private val viewModel: ChannelDetailViewModel,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        viewModel.pageIndex.value = value
    }
}
