/*
 * When invoked, launches SyncCompletionPointsTask in scope, then registers SyncCompletionCallback,
 * which gets the request and state and runs when that job ends, including by failure or
 * cancellation.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchOnCompletion(
    val scope: CoroutineScope,
    val request: ScreenSyncRepository,
    val onComplete: androidx.compose.runtime.MutableState
) : Function0<Unit> {
  public override fun invoke() {
    val createdJob = scope.launch(block = SyncCompletionPointsTask(request, null))
    createdJob.invokeOnCompletion(SyncCompletionCallback(1, request, onComplete))
  }
}
