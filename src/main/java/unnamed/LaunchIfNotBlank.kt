/*
 * Shows a non-blank message as a short snackbar in a new coroutine and then clears the journey ID;
 * a null or blank message launches nothing.
 */
package unnamed

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchIfNotBlank(
    private val message: String?,
    private val scope: CoroutineScope,
    private val notifier: SnackbarHostState,
    private val viewModel: SmartCardJourneyViewModel,
) {
    operator fun invoke() {
        message?.takeIf { it.isNotBlank() }?.let {
            scope.launch {
                notifier.showSnackbar(it, duration = SnackbarDuration.Short)
                // This runs only once showSnackbar returns, after the snackbar is dismissed or
                // times out.
                viewModel.journeyIdState.value = null
            }
        }
    }
}
