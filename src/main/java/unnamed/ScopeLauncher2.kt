/*
 * Hides a SheetState on the given scope. Once the hide job ends, whether finished or cancelled, it
 * clears the flag only if the sheet is no longer visible, so an interrupted hide leaves the flag
 * set.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class ScopeLauncher2(
    private val scope: CoroutineScope,
    private val dataSource: SheetState,
    private val onCompletion: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        val actions = dataSource
        scope.launch { actions.hide() }.invokeOnCompletion {
            if (!actions.isVisible) {
                onCompletion.value = false
            }
        }
    }
}
