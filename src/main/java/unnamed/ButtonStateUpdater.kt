/*
 * Syncs the fragment's primary button with the attachment list state, leaving it untouched while
 * the fetch is still loading.
 */
package unnamed

import com.zalnovik.learning.observationChecklist.ObservationDetailsFragment

class ButtonStateUpdater(
    private val fragment: ObservationDetailsFragment
) {
    suspend fun update(state: AttachmentListUiState) {
        when (state.attachmentListFetchStatus) {
            ApiLoadResult.Loading -> {
                // Leave the button state unchanged while loading
            }

            // A null fetch status throws instead of changing the button.
            null -> throw NoWhenBranchMatchedException()
            else -> {
                fragment.binding.primaryButton.isEnabled = state.isEnabled
            }
        }
    }
}
