/*
 * Work state callback that ignores both its state and its id.
 */
package unnamed

import androidx.work.WorkInfo

class NoOpTwoArgAction : (WorkInfo.State, String) -> Unit {
    override fun invoke(
        state: WorkInfo.State,
        id: String
    ) { }
}
