/*
 * Launches a sync for the repository's account id in the given scope. It then attaches an
 * ErrorHandler, built from the repository and view model, that runs when the job finishes, fails
 * or is cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchAndObserveAction(
    private val scope: CoroutineScope,
    private val request: ScreenSyncRepository,
    private val onComplete: ProviderLearningSearchViewModel
) : () -> Unit {
    override fun invoke() {
        val req = request
        scope.launch {
            req.sync(req.accountId)
        }.invokeOnCompletion(ErrorHandler(req, onComplete))
    }
}
