/*
 * Shows text in a short snackbar unless it is null or blank, then clears the view model's error
 * message once showSnackbar returns. Blank text shows nothing and leaves the error message set.
 */
package unnamed

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowToastIfNotBlank(
    private val text: String?,
    private val scope: CoroutineScope,
    private val repository: SnackbarHostState,
    private val viewModel: PathwayViewModel,
) {
    fun show() {
        if (!text.isNullOrBlank()) {
            scope.launch {
                repository.showSnackbar(text, duration = SnackbarDuration.Short)
                viewModel.updateErrorMessage(null)
            }
        }
    }
}
