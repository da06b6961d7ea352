package unnamed

/**
 * Progress of an action on the check-in shown on its detail screen (archive, restore, delete):
 * whether it runs, whether it failed, and which action it is.
 */
data class CheckInDetailUiState(
    val isLoading: Boolean,
    val isError: Boolean,
    val data: ItemAction?,
) {
    companion object {
        /**
         * The state once the action has ended, failed or not.
         */
        fun copyWith(state: CheckInDetailUiState, isError: Boolean) = state.copy(isLoading = false, isError = isError)
    }
}
