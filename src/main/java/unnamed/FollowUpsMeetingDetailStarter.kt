/*
 * Ties conversation collection to the fragment's lifecycle so updates run only while it is
 * started.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.checkIns.meetingDetail.followUps.FollowUpsMeetingDetailFragment

class FollowUpsMeetingDetailStarter(
    private val meetingDetailFragment: FollowUpsMeetingDetailFragment
) {
    suspend fun start() {
        // Cancels the collector on stop, relaunches it on each start, and returns once the
        // lifecycle is destroyed.
        meetingDetailFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ConversationFlowCollector(meetingDetailFragment).collect()
        }
    }
}
