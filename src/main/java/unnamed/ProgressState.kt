package unnamed

/**
 * Progress of adding a meeting on the check-in detail screen (CheckInsViewModel7.addMeeting).
 */
data class ProgressState(
    val isShowingProgress: Boolean,
    val isError: Boolean,
)
