/*
 * Dispatches results by kind. Kind 0 refreshes goal details, kind 1 opens a check-in for a
 * returned conversation id, and any other kind opens the clicked user's participant screen. The
 * target must be the fragment type that matches its kind, or the cast throws.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.checkIns.participantDetail.ParticipantDetailFragment
import com.zalnovik.learning.checkIns.recentCheckIns.RecentCheckInsFragment
import com.zalnovik.learning.goals.GoalDetailsFragment
import com.zalnovik.learning.models.checkIns.CheckInsUserModel

class FragmentResultListener(private val target: Fragment, private val kind: Int) :
    (Any, Any) -> Unit {

    override fun invoke(first: Any, second: Any) {
        when (kind) {
            0 -> {
                val bundle = second as Bundle
                (target as GoalDetailsFragment).refreshDetails()
            }
            1 -> {
                val bundle = second as Bundle
                // A missing CONVERSATION_ID gives null, and the result is then ignored without
                // navigating.
                val conversationId = bundle.getString("CONVERSATION_ID")
                if (conversationId != null) {
                    val fragment = target as ParticipantDetailFragment
                    NavHostFragment.findNavController(fragment).navigate(
                        ParticipantDetailToCheckInAction(conversationId)
                    )
                }
            }
            else -> {
                // In this branch the first argument is the clicked user, not a request key, and
                // the second argument is unused.
                val user = first as CheckInsUserModel
                val fragment = target as RecentCheckInsFragment
                NavHostFragment.findNavController(fragment).navigate(
                    ParticipantNavAction(user)
                )
            }
        }
    }
}
