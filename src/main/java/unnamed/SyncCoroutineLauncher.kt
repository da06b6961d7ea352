/*
 * Starts one repository run in the given scope through SuspendInvoker and hands the repository and
 * the Compose flag to ErrorHandlerAction once the job ends; each invoke launches a separate job.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SyncCoroutineLauncher (
    private val scope: CoroutineScope,
    private val request: ScreenSyncRepository,
    private val callback: androidx.compose.runtime.MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val unfollowActionLambda = SuspendInvoker(request)
        scope.launch(block = unfollowActionLambda)
            .apply {
                // Attached right after launch; runs on any completion, including failure or
                // cancellation.
                invokeOnCompletion(ErrorHandlerAction(request, callback))
            }
    }

}
