/*
 * Marks a meeting completed by sending a change request that copies the meeting's fields, with its
 * date reformatted as text and status set to "Completed". The view model's ui state then moves to
 * status 6 on success or status 4 on any exception, so the update always follows the repository
 * call.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.Meeting
import com.zalnovik.learning.models.checkIns.MeetingChangesRequest
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.update

public suspend fun markMeetingCompleted(
    meeting: Meeting,
    viewModel: MeetingViewModel,
    sessionToken: String,
) {
    val uiState = viewModel.uiState
    // Month and day are not zero-padded, so month 3 day 5 gives "-3-5" rather than "-03-05".
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-M-d", Locale.US)
    val meetingId = meeting.id
    // A null meeting date stays null in the request instead of failing.
    val meetingDate = meeting.meetingDate?.let { dateFormat.format(it) }
    val version = meeting.version
    val startDateTime = meeting.meetingStartDateTime
    val endDateTime = meeting.meetingEndDateTime
    val timesIncluded = meeting.meetingTimesIncluded
    val timeZoneId = meeting.timeZoneId
    val location = meeting.location

    val changesRequest = MeetingChangesRequest(
        meetingId,
        version,
        "Completed",
        meetingDate,
        startDateTime,
        endDateTime,
        timeZoneId,
        timesIncluded,
        location,
        false,
    )

    try {
        viewModel.checkInsRepository.makeChangesInMeetingInfo(changesRequest, sessionToken)
        uiState.update { state -> MeetingUiState.withStatus(state, 6) }
    } catch (e: Exception) {
        // Failures are absorbed here and reported only through status 4.
        uiState.update { state -> MeetingUiState.withStatus(state, 4) }
    }
}
