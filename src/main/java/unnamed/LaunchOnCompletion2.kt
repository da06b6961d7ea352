package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchOnCompletion2(
    private val scope: CoroutineScope,
    private val request: SyncRepository2,
    private val onFinished: androidx.compose.runtime.MutableState
) : () -> Unit {
    /**
     * Each call launches a new coroutine. The handler runs once it ends, whether it finished
     * normally, failed or was cancelled.
     */
    override fun invoke() {
        scope
            .launch(block = SheetAwaitCoroutine(request, null))
            .invokeOnCompletion(RequestCompletionHandler(request, onFinished))
    }
}
