package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsLandingPageConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the first configuration of each upstream list, or null when the list is empty.
class FirstLandingPageConfigurationFlow(val upstream: Flow<List<CheckInsLandingPageConfiguration>?>): Flow<CheckInsLandingPageConfiguration?> {
    override suspend fun collect(collector: FlowCollector<CheckInsLandingPageConfiguration?>) {
        // Each list goes through FirstItemCollector, so a null upstream list throws instead of
        // emitting null.
        return upstream.collect(FirstItemCollector<CheckInsLandingPageConfiguration>(collector))
    }
}
