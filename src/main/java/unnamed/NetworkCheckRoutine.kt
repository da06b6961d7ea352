package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Checks network availability. If available, refreshes providers.
 * Otherwise marks the state as offline and calls [LearningProvidersViewModel.retainSuccessfulResults].
 * Resets the loading state after a short delay.
 */
 suspend fun runNetworkCheck(
    context: Context,
    viewModel: LearningProvidersViewModel,
    isContentLoading: MutableState<Boolean>,
    isOffline: MutableState<Boolean>
) {
    // Runs only while content is loading; otherwise nothing changes.
    if (!isContentLoading.value) return
    val isNetworkAvailable = context.isNetworkAvailable()
    if (isNetworkAvailable) {
        viewModel.refreshProviders()
    } else {
        isOffline.value = true
        viewModel.retainSuccessfulResults()
    }
    // Loading stays true for another 500 ms before it is cleared.
    delay(500)
    isContentLoading.value = false
}
