/*
 * Copies each non-null version of one meeting from the repository into the edit view model's
 * state, with dates and times formatted in the user's zone. Because collectLatest is used, a newer
 * emission cancels the handling of the previous one. A null meeting leaves all state unchanged.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class MeetingObserver(private val viewModel: EditMeetingViewModel, private val meetingId: String) {
    suspend fun observe() {
        viewModel.repository.getMeeting(meetingId).collectLatest { meeting ->
            meeting?.let {
                viewModel.meeting.update { _ -> it }
                val user = viewModel.user
                // The start and end dates fall back to meetingDate when the specific datetime is
                // null.
                viewModel.startDate.update { _ ->
                    DateUtils.formatDateInUserZone(user, it.meetingStartDateTime ?: it.meetingDate)
                }
                viewModel.endDate.update { _ ->
                    DateUtils.formatDateInUserZone(user, it.meetingEndDateTime ?: it.meetingDate)
                }
                viewModel.startTime.update { _ ->
                    DateUtils.formatTimeOfDayInUserZone(user, it.meetingStartDateTime ?: it.meetingDate)
                }
                // With no end datetime, the end time is thirty minutes after the
                // meetingDate time.
                viewModel.endTime.update { _ ->
                    it.meetingEndDateTime?.let {
                        DateUtils.formatTimeOfDayInUserZone(user, it)
                    } ?: DateUtils.addThirtyMinutes(DateUtils.formatTimeOfDayInUserZone(user, it.meetingDate))
                }
                // A missing location gives an empty title instead of null.
                viewModel.title.update { _ -> it.location.orEmpty() }
                // The meeting's own time zone is used first, and the user's zone only when the
                // meeting has none.
                viewModel.timezoneId.update { _ -> it.timeZoneId ?: user.timezoneId }
            }
        }
    }
}
