/*
 * Handles a value from one of two fragments, and the integer type given to the constructor decides
 * which. Type 0 runs a comment search, and any other type opens a meeting's check-in detail. The
 * fragment and the value are cast without checks, so each must match the type, or the cast throws.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.upcomingMeetings.UpcomingMeetingsFragment
import com.zalnovik.learning.lxp.socialactions.LXPCommentsFragment
import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.models.checkIns.MeetingsSummaryModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentActionHandler(private val fragment: Fragment, private val type: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (this.type) {
            0 -> {
                val searchTerm = (value as String)
                val commentsFragment = fragment as LXPCommentsFragment
                val c = commentsFragment.context
                // The search starts only when the fragment has a context and the network is
                // available; otherwise the user gets an offline toast.
                if (c != null && c.isNetworkAvailable()) {
                    val viewModel = commentsFragment.viewModel
                    coroutineScopeOf(viewModel).launch(Dispatchers.IO, block = SearchCommentsTask(viewModel, searchTerm, null))
                } else {
                    showToastRes(commentsFragment, R.string.you_re_currently_offline)
                }
            }
            else -> {
                val model = value as MeetingsSummaryModel
                // A null conversation id or meeting id becomes an empty string, so navigation
                // still goes ahead without it.
                val conversationId = (model.conversation.target as ConversationModel).id ?: ""
                val meetingId = model.nextMeetingId ?: ""
                val meetingsFragment = fragment as UpcomingMeetingsFragment
                val directions = ActionMeetingsSummaryToCheckinsDetail(conversationId, meetingId)
                navControllerOf(meetingsFragment).navigate(directions)
            }
        }
    }
}
