/*
 * Click action that launches the repository's suspend work in the given scope, then on completion,
 * whether normal, failed or cancelled, passes the repository and a boolean Compose state to an
 * error handler.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SyncLaunchAction(
    private val scope: CoroutineScope,
    private val model: ScreenSyncRepository,
    private val callback: androidx.compose.runtime.MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        scope
            .launch(
                block = SuspendInvoker(model)
            )
            .invokeOnCompletion(
                handler = ErrorHandlerAction(model, callback)
            )
    }
}
