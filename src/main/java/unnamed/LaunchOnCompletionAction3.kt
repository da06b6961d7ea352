package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchOnCompletionAction3(private val scope: CoroutineScope, private val sheetState: SyncRepository2, private val loading: androidx.compose.runtime.MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        val job = scope.launch { sheetState.awaitLoadingBody() }
        // The completion callback runs whether the job finishes, fails or is cancelled.
        job.invokeOnCompletion(LoadingResetCallback(sheetState, loading))
    }
}
