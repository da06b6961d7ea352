package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.checkIns.meetingDetail.MeetingDetailFragment
import kotlinx.coroutines.launch

/**
 * Listens to fragment results. When the result says the user navigated back
 * from the topic detail, this updates the follow-ups for the conversation.
 *
 * @property fragment [MeetingDetailFragment]
 */
class MeetingDetailResultListener2(
    val fragment: MeetingDetailFragment
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val navigatedFromTopicDetail = result.getBoolean(
            "navigatedFromTopicDetail",
            false
        )
        // A missing key reads as false, so results without this flag are ignored.
        if (navigatedFromTopicDetail) {
            val viewModel = fragment.viewModelDelegate.value
            with(viewModel) {
                with(fragment.navArgs) {
                    // Runs in viewModelScope, so the update stops when the view model is cleared.
                    // conversationId comes from the fragment's navArgs.
                    viewModelScope.launch {
                        CheckInDetailFragment.updateConversationFollowUp(viewModel, conversationId)
                    }
                }
            }
        }
    }
}
