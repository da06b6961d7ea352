package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowToastIfNotBlank(
    private val text: String?,
    private val scope: CoroutineScope,
    private val repository: SingleFlightLock,
    private val viewModel: PathwayViewModel,
) {
    fun show() {
        // Null, empty or whitespace-only text shows nothing and leaves the error message set.
        if (!text.isNullOrBlank()) {
            scope.launch {
                repository.show(text, ToastDuration.Short)
                viewModel.mutableErrorMessage.value = null
            }
        }
    }
}
