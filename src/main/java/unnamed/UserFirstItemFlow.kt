/*
 * Turns a flow of user lists into a flow of each list's first user, or null for an empty list,
 * starting a new collection of the source on every collect.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserFirstItemFlow(private val source: Flow<List<CheckInsUserModel>>) : Flow<CheckInsUserModel?> {
    override suspend fun collect(collector: FlowCollector<CheckInsUserModel?>) {
        this.source.collect(FirstUserCollector(collector))
    }
}
