package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each list emitted by wrappedFlow becomes exactly one RecentCheckInsLoadState value.
 */
class RecentCheckInsFlow(private val wrappedFlow: Flow<List<CheckInsUserModel>?>) :
    Flow<RecentCheckInsLoadState> {

    override suspend fun collect(collector: FlowCollector<RecentCheckInsLoadState>) {
        return wrappedFlow.collect(RecentCheckInsCollector(collector))
    }
}
