/*
 * When invoked, launches CollectionSuspendLambda on the sheet state in the given scope and
 * attaches LoadingResetCallback, which runs once that job ends, whether it completed, failed or
 * was cancelled.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class LaunchOnCompletion4(
    val scope: CoroutineScope,
    val sheetState: SheetState,
    val state: MutableState<*>,
) : () -> Unit {

    override fun invoke() {
        scope.launch { CollectionSuspendLambda(sheetState).execute() }
            .invokeOnCompletion(LoadingResetCallback(sheetState, state))
    }
}
