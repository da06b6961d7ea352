/*
 * Turns a flow of localization lists into a flow of single nullable localizations by collecting
 * the source through a FirstItemCollector that wraps the downstream collector.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirstCheckInsLocalizationFlow(private val source: Flow<List<CheckInsLocalization>>) : Flow<CheckInsLocalization?> {
    override suspend fun collect(collector: FlowCollector<CheckInsLocalization?>) {
        this.source.collect(FirstItemCollector(collector))
    }
}
