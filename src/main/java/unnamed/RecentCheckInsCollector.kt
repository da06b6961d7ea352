/*
 * Turns each emitted check-in list into a load state for the wrapped collector: null becomes
 * Error, anything else Success.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import kotlinx.coroutines.flow.FlowCollector

class RecentCheckInsCollector(private val wrappedCollector: FlowCollector<RecentCheckInsLoadState>) :
    FlowCollector<List<CheckInsUserModel>?> {

    override suspend fun emit(value: List<CheckInsUserModel>?) {
        wrappedCollector.emit(
            when (value != null) {
                // Copies the list into a new mutable one.
                true -> RecentCheckInsLoadState.Success(value.toMutableList())
                false -> RecentCheckInsLoadState.Error
            }
        )
    }
}
