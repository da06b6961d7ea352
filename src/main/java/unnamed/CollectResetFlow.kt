package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector

/** The attendee pager's current page, collected: each page shown (the first too) resets the selection. */
class CollectResetFlow(
  private val pagerState: PagerState,
  private val stateHolder: AttendeesViewModel,
) {
  suspend fun collectReset() {
    snapshotFlow { pagerState.currentPage }.collect(StateResetCollector(stateHolder))
  }

  class StateResetCollector<T>(private val stateHolder: AttendeesViewModel) : FlowCollector<T> {
    /**
     * Every emission, whatever its value, ends the refresh and clears the attendee selection.
     */
    override suspend fun emit(value: T) {
      stateHolder.isRefreshing.value = false
      stateHolder.selectedAttendeeIds.value = emptyList()
    }
  }
}
