/*
 * Flow adapter that reduces each window layout value to its first FoldableLayout display feature
 * and forwards it. Values with no such feature emit nothing.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThemeFlow(
    private val wrappedFlow: Flow<WindowLayoutInfoData>,
    private val viewModel: WindowLayoutTracker
) : Flow<FoldableLayout> {

    /**
     * Every collect call starts a new collection of the wrapped flow through a new collector.
     */
    override suspend fun collect(collector: FlowCollector<FoldableLayout>) {
        val foldFlowCollector = ThemeFlowCollector(collector, viewModel)
        wrappedFlow.collect(foldFlowCollector)
    }

    class ThemeFlowCollector(
        private val collector: FlowCollector<FoldableLayout>,
        private val viewModel: WindowLayoutTracker
    ) : FlowCollector<WindowLayoutInfoData> {

        override suspend fun emit(value: WindowLayoutInfoData) {
            val featureFoldingTheme =
                value.displayFeatures.filterIsInstance<FoldableLayout>().firstOrNull()

            featureFoldingTheme?.let { theme ->
                collector.emit(theme)
            }
        }
    }
}
