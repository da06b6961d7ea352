/*
 * When invoked, it launches a refresh in the given scope and hands that job's completion, normal,
 * failed or cancelled, to ErrorHandlerAction with the shared flag.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchOnCompletionAction(
    private val scope: CoroutineScope,
    private val viewModel: ScreenSyncRepository,
    private val listener: androidx.compose.runtime.MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            viewModel.refresh()
        }.invokeOnCompletion(ErrorHandlerAction(viewModel, listener))
    }
}
