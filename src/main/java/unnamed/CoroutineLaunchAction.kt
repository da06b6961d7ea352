/*
 * When invoked, launches the view model's suspending refresh in the given scope, then hands the
 * job's completion (normal, failed or cancelled) to DispatchFunction.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CoroutineLaunchAction(
    val scope: CoroutineScope,
    val viewModel: ScreenSyncRepository,
    val callback: MutableState3
) : () -> Unit {
    override fun invoke() {
        val job = scope.launch {
            viewModel.refreshSuspend()
        }
        job.invokeOnCompletion(DispatchFunction(1, viewModel, callback))
    }
}
