/*
 * One callback class whose behaviour is chosen by kind. Kind 0 treats the value as a smart card
 * and opens it through the owner's host with the discover destination and screen name. Any other
 * kind treats the value as a team member and navigates with a TeamGoalMemberAction. Both owner and
 * value are cast without checks, so a kind that does not match the arguments throws
 * ClassCastException.
 */
package unnamed

import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.GoalMoreFilterSelectedBean
import com.zalnovik.learning.models.goals.TeamGoalTeamMemberResponse
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class TeamGoalMemberSelectionCallback(
    private val kind: Int,
    private val owner: Any
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val item = value as SmartCardModel
                SmartCardNavigation.navigateToSmartCard(
                    (owner as ChannelCallbacks).host,
                    item,
                    R.id.navDiscover,
                    AmplitudeEventTracker.ScreenName.DISCOVER.value
                )
            }
            else -> {
                val member = value as TeamGoalTeamMemberResponse.TeamGoalTeamMember
                val fragment = owner as TeamGoalMemberListFragment
                // Navigation happens only when checkNetworkOrToast returns true; otherwise the
                // click does nothing here.
                if (fragment.requireContext().checkNetworkOrToast()) {
                    val navController = NavHostFragment.findNavController(fragment)
                    val userId = member.userId
                    val state: GoalMoreFilterSelectedBean? = fragment.viewModel.selectedFilter.value
                    // The label is the first name, then " - ", then the fragment's goal filter
                    // value, which must be a String or the cast throws.
                    val label = member.firstName + " - " + fragment.goalFilterLazy.value as String
                    navController.navigate(TeamGoalMemberAction(userId, state, label))
                }
            }
        }
    }
}
