package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R

/** Topic detail -> the goals of the check-in (CheckInGoalFragment reads "conversationID"). */
data class TopicDetailToCheckInGoalArgs(val conversationId: String) : NavDirections {
    override val actionId: Int = R.id.action_topicDetailFragment_to_checkInGoalFragment

    override val arguments: Bundle
        get() = Bundle().apply { putString("conversationID", conversationId) }
}
