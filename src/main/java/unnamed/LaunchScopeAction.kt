/*
 * Launches the repository task produced by loadSuspendLambda in the given scope. It attaches
 * ErrorHandlerAction, built from the repository and the done flag, as the completion handler, so
 * it runs however the job ends: normally, by failure or by cancellation.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchScopeAction(
    private val scope: CoroutineScope,
    private val worker: ScreenSyncRepository,
    private val onDone: androidx.compose.runtime.MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val task: suspend CoroutineScope.() -> Unit = loadSuspendLambda(worker)
        val onError: (Throwable?) -> Unit = ErrorHandlerAction(worker, onDone)
        scope.launch(block = task).invokeOnCompletion(onError)
    }
}
