/*
 * Callback that launches repository.saveData() in the given scope and attaches ErrorHandlerAction
 * with the repository and state to run once that job completes, whether normally, by exception or
 * by cancellation.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchJobOnCompletion(
    private val scope: CoroutineScope,
    private val repository: ScreenSyncRepository,
    private val state: MutableState<*>,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            repository.saveData()
        }.invokeOnCompletion(
            ErrorHandlerAction(repository, state),
        )
    }
}
