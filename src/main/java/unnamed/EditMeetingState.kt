package unnamed

/**
 * The meeting form's progress: saving, failed, saved.
 */
data class EditMeetingState(val isLoading: Boolean, val isError: Boolean, val isSuccess: Boolean)
