/*
 * Launches RefreshLaunchLambda for the view model in scope. A LaunchCompletionHandler holding all
 * captured values then runs when that job completes, fails or is cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScopedLaunchAction(
    val callback: PageState,
    val viewModel: ScreenSyncRepository,
    val onDone: () -> Unit,
    val scope: CoroutineScope,
    val isActive: Boolean,
) : () -> Unit {
    override fun invoke() {
        scope.launch(
            block =
                RefreshLaunchLambda(
                    viewModel,
                    null,
                ),
        ).invokeOnCompletion(
            LaunchCompletionHandler(
                callback,
                viewModel,
                onDone,
                scope,
                isActive,
            ),
        )
    }
}
