/*
 * Builds a pointer input modifier from a coroutine scope, a shared Job holder and the latest
 * gesture callback, all remembered across recompositions.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.Job

class ScopeLambda(
    val initializer: (GestureEvent) -> Unit,
    val fragmentManagerViewModelProvider: InteractionStream,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val scope = rememberCoroutineScope()

        // Shared by the keyed effect and the launcher so both see the same current job.
        val state = remember { mutableStateOf<Job?>(null) }
        val latestPointerInputFilter = rememberState(initializer)
        rememberKeyed1(
            fragmentManagerViewModelProvider,
            remember(fragmentManagerViewModelProvider) {
                CreateViewModelLambda(state, fragmentManagerViewModelProvider)
            }
        )

        // The launcher is rebuilt only when the scope, the stream or the wrapped callback changes.
        val pipeline = remember(scope, fragmentManagerViewModelProvider, latestPointerInputFilter) {
            CoroutineSyncLauncher(scope, state, fragmentManagerViewModelProvider, latestPointerInputFilter)
        }
        return Modifier.pointerInput(fragmentManagerViewModelProvider, pipeline)
    }
}
