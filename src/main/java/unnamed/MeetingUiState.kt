package unnamed

/**
 * Progress of an action taken on the meeting detail screen (mark complete, reopen, cancel,
 * delete): whether it runs, whether it failed, and which action it is.
 */
data class MeetingUiState(
    val isLoading: Boolean,
    val hasError: Boolean,
    val action: MeetingDetailAction?,
) {
    companion object {
        /**
         * The state once the action has ended: 6 keeps the error flag (success), 4 marks it failed.
         */
        fun withStatus(state: MeetingUiState, status: Int): MeetingUiState =
            if (status and 2 != 0) state.copy(isLoading = false) else state.copy(isLoading = false, hasError = true)
    }
}
