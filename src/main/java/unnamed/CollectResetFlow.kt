package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CollectResetFlow(
  private val checkInsSource: FlowSource,
  private val stateHolder: AttendeesViewModel,
) {
  suspend fun collectReset() {
    val supplier = ValueSupplier(checkInsSource, 0)
    FlowHelper.toFlow(supplier).collect(StateResetCollector(stateHolder))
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
