/*
 * Collects the repository's meeting flow for one conversation id and copies each non-null meeting
 * into the view model's meeting state, leaving the state unchanged on null emissions.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class MeetingCollector(val vm: MeetingViewModel, val conversationId: String) {

    suspend fun collect() {
        val meetingFlow = vm.checkInsRepository.getMeeting(conversationId)
        val meetingState = vm.meetingState

        meetingFlow.collectLatest { meeting ->
            meeting?.let { newMeeting ->
                meetingState.update { newMeeting }
            }
        }
    }

}
