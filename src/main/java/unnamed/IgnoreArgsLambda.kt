/*
 * Accepts a work state and a message and takes no action.
 */
package unnamed

import androidx.work.WorkInfo

class IgnoreArgsLambda : (WorkInfo.State, String) -> Unit {
    override fun invoke(state: WorkInfo.State, message: String) {
        // Do nothing
    }
}
