package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each list emitted by wrappedFlow becomes exactly one LoadState3 value.
 */
class RecentCheckInsFlow(private val wrappedFlow: Flow<List<CheckInsUserModel>?>) :
    Flow<LoadState3> {

    override suspend fun collect(collector: FlowCollector<LoadState3>) {
        return wrappedFlow.collect(RecentCheckInsCollector(collector))
    }
}
