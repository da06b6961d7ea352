/*
 * Launches TokenRefreshCoroutine on a new default scope and hands that scope to
 * CancelScopeOnFailure as the job's completion handler.
 */
package unnamed

import kotlinx.coroutines.launch

class LaunchRunnable(private val awsViewModel: AsyncOperationState) : Runnable {
    override fun run() {
        val scope = coroutineUtils.createDefaultScope()
        val job = scope.launch {
            TokenRefreshCoroutine(awsViewModel).invoke(this)
        }
        job.invokeOnCompletion(CancelScopeOnFailure(scope))
    }
}
