/*
 * Builds a NewMeetingRequest from the constructor's values plus the view model's title and
 * timezone, sends it through the view model's repository, and writes each emitted result into
 * editState. addMeeting suspends until the repository flow completes.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.NewMeetingRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class MeetingCreator(
    private val viewModel: EditMeetingViewModel,
    private val meetingDate: Date,
    private val title: String,
    private val notes: String,
    private val isVirtual: Boolean,
    private val userId: String,
) {
    suspend fun addMeeting() {
        // Month and day are not zero-padded, so single-digit values stay one character, and
        // Locale.US keeps the digits ASCII whatever the device locale.
        val nextMeetingDate = SimpleDateFormat("yyyy-M-d", Locale.US).format(meetingDate)
        // The request's title comes from the view model, while the constructor's title is sent as
        // the agenda; email sending is always requested.
        val meetingInfo =
            NewMeetingRequest(
                remindDate = nextMeetingDate,
                title = viewModel.title.value,
                agenda = title,
                note = notes,
                isSendEmail = true,
                timeZoneId = viewModel.timezoneId.value,
                isVirtualMeeting = isVirtual,
            )
        viewModel.repository
            .addNewMeeting(checkInItem = meetingInfo, userId = userId)
            .collectLatest {
                when (it) {
                    // Loading raises the loading flag and clears any earlier error, keeping other
                    // state fields through copy.
                    ApiLoadResult.Loading -> {
                        viewModel.editState.update { state -> state.copy(loading = true, error = false) }
                    }
                    is ApiLoadResult.ApiResultError -> {
                        viewModel.editState.update { state -> state.copy(loading = false, error = true) }
                    }
                    is ApiLoadResult.Success -> {
                        // Success builds a fresh state instead of copying, so fields other than
                        // these three take EditMeetingState's defaults; navigateTo is set only
                        // here.
                        viewModel.editState.update { EditMeetingState(loading = false, error = false, navigateTo = true) }
                    }
                }
            }
    }
}
