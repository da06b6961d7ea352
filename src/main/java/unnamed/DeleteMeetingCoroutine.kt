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
    viewModel: MeetingViewModel,
    meetingId: String,
    serverTime: String
) {
    val uiState = viewModel.uiState
    try {
        viewModel.checkInsRepository.deleteMeeting(meetingId, serverTime)
        // Status 6 is set only when deleteMeeting returns without throwing.
        uiState.update { MeetingUiState.withStatus(it, 6) }
    } catch (e: Exception) {
        // Any Exception from the repository becomes status 4 and does not propagate.
        uiState.update { MeetingUiState.withStatus(it, 4) }
    }
}
