/*
 * Launches a LaunchBlock for the repository on the scope, then registers a JobCompletionHandler
 * with onDone for when the job finishes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchJobLambda(
    private val scope: CoroutineScope,
    private val viewModel: ScreenSyncRepository,
    private val onDone: ProviderLearningSearchViewModel
) : () -> Unit {
    override fun invoke() {
        val job = scope.launch(block = LaunchBlock(viewModel, null))
        job.invokeOnCompletion(JobCompletionHandler(onDone))
    }
}
