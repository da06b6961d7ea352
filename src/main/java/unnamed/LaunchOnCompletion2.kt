/*
 * A no-argument callback that launches CollectionSuspendLambda for the sheet state, then runs
 * LoadingResetCallback with that state and flag once the job ends, normally, by failure or by
 * cancellation.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class LaunchOnCompletion2(
    private val scope: CoroutineScope,
    private val request: SheetState,
    private val onFinished: androidx.compose.runtime.MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        scope
            .launch { CollectionSuspendLambda(request).execute() }
            .invokeOnCompletion(LoadingResetCallback(request, onFinished))
    }
}
