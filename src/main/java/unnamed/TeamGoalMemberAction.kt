/*
 * Navigation directions to one team member's goal list, carrying the member's id, the filter and
 * the member's name as bundle arguments.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.GoalMoreFilterSelectedBean

/** From the team list to a member's goals (teamMemberGoalListFragment), as TeamMemberGoalListFragmentArgs reads them. */
data class TeamGoalMemberAction(
    val teamMemberId: Int,
    val moreFilterBean: GoalMoreFilterSelectedBean?,
    val memberName: String = ""
) : NavDirections {
    override val actionId: Int = R.id.action_goalParentFragment_to_teamMemberGoalListFragment

    /**
     * Builds a new bundle on each read; a null filter is stored as a null parcelable, and the name
     * is empty when not given.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("teamMemberId", teamMemberId)
            putParcelable("moreFilterBean", moreFilterBean)
            putString("memberName", memberName)
        }
}
