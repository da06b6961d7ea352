package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchOnCompletion4(
    val scope: CoroutineScope,
    val sheetState: BottomSheetState,
    val state: MutableState<*>,
) : () -> Unit {

    override fun invoke() {
        // The completion callback runs once the launched job ends, whether it completed, failed or
        // was cancelled.
        scope.launch(block = SuspendCallLambda(sheetState, null))
            .invokeOnCompletion(CompletionCallback(sheetState, state, 1))
    }
}
