/*
 * Collects a flow built from SourceValueReader(source, 0) into a ValueSink for the view model.
 */
package unnamed

class CounterFlowCollector(
    private val source: FlowSource,
    private val viewModel: ChannelViewModel,
) {
    suspend fun collect() {
        flowFromProducer(SourceValueReader(source, 0))
            .collect(ValueSink(viewModel))
    }
}
