/*
 * Passes each conversation emitted by the fragment's view model to a new ConversationUiUpdater.
 */
package unnamed

import com.zalnovik.learning.checkIns.meetingDetail.followUps.FollowUpsMeetingDetailFragment
import kotlinx.coroutines.flow.collectLatest

class ConversationFlowCollector(private val fragment: FollowUpsMeetingDetailFragment) {
    suspend fun collect() {
        // collectLatest cancels an update still running when a newer conversation arrives.
        fragment.viewModel.conversationFlow.collectLatest { conversation ->
            ConversationUiUpdater(fragment).update(conversation)
        }
    }
}
