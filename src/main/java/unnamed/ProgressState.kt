package unnamed

/**
 * Progress of adding a meeting on the check-in detail screen (CheckInDetailViewModel.addMeeting).
 */
data class ProgressState(
    val isShowingProgress: Boolean,
    val isError: Boolean,
)
