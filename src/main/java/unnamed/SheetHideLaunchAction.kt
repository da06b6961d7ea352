/*
 * Starts hiding the bottom sheet in the given scope and, once that job ends for any reason, runs a
 * callback given the sheet state and loading flag.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class SheetHideLaunchAction(private val scope: CoroutineScope, private val sheetState: SheetState, private val loading: androidx.compose.runtime.MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        val job = scope.launch { sheetState.hide() }
        job.invokeOnCompletion(LoadingResetCallback(sheetState, loading))
    }
}
