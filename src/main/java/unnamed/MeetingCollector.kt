package unnamed

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class MeetingCollector(val vm: CheckInsViewModel, val conversationId: String) {

    suspend fun collect() {
        val meetingFlow = vm.repository.getMeeting(conversationId)
        val meetingState = vm.meetingState

        // Null emissions are skipped, so meetingState keeps the last non-null meeting.
        meetingFlow.collectLatest { meeting ->
            meeting?.let { newMeeting ->
                meetingState.update { newMeeting }
            }
        }
    }

}
