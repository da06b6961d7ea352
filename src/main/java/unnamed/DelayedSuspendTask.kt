/*
 * When executed, passes its stored state and index to applyIndex.
 */
package unnamed

public class DelayedSuspendTask(private val index: Int, private val state: IndexedState) {
  public suspend fun execute() {
    applyIndex(state, index)
  }
}
