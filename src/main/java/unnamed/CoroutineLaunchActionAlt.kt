/*
 * When invoked, launches the view model's suspending load in the given scope, then hands the job's
 * completion (normal, failed or cancelled) to NoteMessageResetFunction.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CoroutineLaunchActionAlt(
    val scope2: CoroutineScope,
    val viewModel: ScreenSyncRepository,
    val callback: MutableState3
) : () -> Unit {
    override fun invoke() {
        val job = scope2.launch { viewModel.suspendedLoadCoroutine() }
        job.invokeOnCompletion(NoteMessageResetFunction(1, viewModel, callback))
    }
}
