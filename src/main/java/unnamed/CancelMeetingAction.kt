/*
 * Cancels a meeting by sending the repository a change request that copies the meeting's fields
 * with status "Canceled". It then records success or failure as a status in the view model's UI
 * state.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.Meeting
import com.zalnovik.learning.models.checkIns.MeetingChangesRequest
import kotlinx.coroutines.flow.update
import java.text.SimpleDateFormat
import java.util.Locale

class CancelMeetingAction(
    val meeting: Meeting,
    val viewModel: MeetingViewModel,
    val userId: String
) {
    suspend fun cancel() {
        // The pattern yyyy-M-d writes month and day without leading zeros, and Locale.US keeps the
        // output independent of the device locale. A null meetingDate is sent as null.
        val formattedDate = SimpleDateFormat("yyyy-M-d", Locale.US)
        val meetingChangesRequest = MeetingChangesRequest(
            meeting.id,
            meeting.version,
            "Canceled",
            meeting.meetingDate?.let { formattedDate.format(it) },
            meeting.meetingStartDateTime,
            meeting.meetingEndDateTime,
            meeting.timeZoneId,
            meeting.meetingTimesIncluded,
            meeting.location,
            false
        )
        try {
            viewModel.checkInsRepository.makeChangesInMeetingInfo(meetingChangesRequest, userId)
            viewModel.uiState.update { MeetingUiState.withStatus(it, 6) }
        } catch (e: Exception) {
            // Any Exception from the repository leaves status 4 instead of 6. The update call
            // applies the change to whatever the current state is.
            viewModel.uiState.update { MeetingUiState.withStatus(it, 4) }
        }
    }
}
