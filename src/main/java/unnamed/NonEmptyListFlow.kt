package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits true for every list from [flow] that is not empty and false for every empty one.
 */
class NonEmptyListFlow<T>(private val flow:Flow<List<T>>):Flow<Boolean> {
  /**
   * Each collect starts a separate collection of the upstream flow.
   */
  override suspend fun collect(collector:FlowCollector<Boolean>) {
    flow.collect(NonEmptyListFlowCollector(collector))
  }

  class NonEmptyListFlowCollector<T>(private val collector:FlowCollector<Boolean>):FlowCollector<List<T>> {
    override suspend fun emit(value:List<T>) {
      // One value is emitted per list, and repeats are not filtered.
      collector.emit(value.isNotEmpty())
    }
  }
}
