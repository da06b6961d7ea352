/*
 * Starts a repository sync and resets the flag to false when the job ends, whether it completed,
 * failed or was cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchWithCompletion(
    private val scope: CoroutineScope,
    private val repository: ScreenSyncRepository,
    private val onComplete: androidx.compose.runtime.MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        scope.launch { repository.sync() }.invokeOnCompletion { onComplete.value = false }
    }
}
