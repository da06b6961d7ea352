/*
 * Re-saves a meeting's details through the repository with status "Open" and records the outcome
 * as a snackbar ordinal in the view model's UI state.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.Meeting
import com.zalnovik.learning.models.checkIns.MeetingChangesRequest
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.update

class MeetingChangeSubmitter(
    private val meeting: Meeting,
    private val viewModel: CheckInsViewModel3,
    private val token: String,
) {

    suspend fun submit() {
        // Month and day are not zero-padded, and a null meetingDate is sent as null.
        val dateFormat = SimpleDateFormat("yyyy-M-d", Locale.US)
        val meetingChangesRequest = MeetingChangesRequest(
            meeting.id,
            meeting.version,
            "Open",
            meeting.meetingDate?.let { dateFormat.format(it) },
            meeting.meetingStartDateTime,
            meeting.meetingEndDateTime,
            meeting.timeZoneId,
            meeting.meetingTimesIncluded,
            meeting.location,
            false
        )
        try {
            viewModel.repository.makeChangesInMeetingInfo(meetingChangesRequest, token)
        } catch (e: Exception) {
            // When the repository call throws, currentSnackBar becomes 4 and the method returns.
            // When it succeeds, currentSnackBar becomes 6.
            updateViewState(4)
            return
        }

        try {
            updateViewState(6)
        } catch (e: Exception) {
            updateViewState(4)
        }
    }

    private fun updateViewState(ordinal: Int) {
        // update sets the value atomically, so only currentSnackBar changes and the other UI state
        // fields are kept.
        viewModel.uiState.update {
            val value = it.copy(currentSnackBar = ordinal)
            value
        }
    }
}
