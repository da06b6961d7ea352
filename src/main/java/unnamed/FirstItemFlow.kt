/*
 * Adapts a flow of nullable config lists into a flow of each list's first item, delegating every
 * emission to FirstItemCollector.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsConfigurationModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstItemFlow(
    private val upstream: Flow<List<CheckInsConfigurationModel>?>
) : Flow<CheckInsConfigurationModel?> {
    override suspend fun collect(collector: FlowCollector<CheckInsConfigurationModel?>) {
        upstream.collect(FirstItemCollector(collector))
    }
}
