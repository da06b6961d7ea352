package unnamed

import kotlinx.coroutines.flow.update

/**
 * Deletes a check-in meeting and records the outcome in the view model's UI state.
 *
 * @param viewModel provides the repository and the UI state
 * @param meetingId the meeting identifier to delete
 * @param serverTime second argument passed on to the repository
 */
suspend fun deleteMeetingCoroutine(
    viewModel: CheckInsViewModel3,
    meetingId: String,
    serverTime: String
) {
    val uiState = viewModel.uiState
    try {
        viewModel.repository.deleteMeeting(meetingId, serverTime)
        // Status 6 is set only when deleteMeeting returns without throwing.
        uiState.update { CheckInsUiState.copyWith(it, 6) }
    } catch (e: Exception) {
        // Any Exception from the repository becomes status 4 and does not propagate.
        uiState.update { CheckInsUiState.copyWith(it, 4) }
    }
}
