/*
 * Emits true downstream whenever the source refresh state is NotLoading, and false while it is
 * loading or has failed.
 */
package unnamed

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

class SuccessMappingCollector<T> (private val downstream: FlowCollector<Boolean>) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
         downstream.emit(value.source.refresh is LoadState.NotLoading)
    }

}
