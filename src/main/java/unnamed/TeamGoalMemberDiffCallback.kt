/*
 * Tells DiffUtil how to compare team goal members. Rows are the same item when their userId
 * matches, and a matched row is redrawn only when the old and new items are not equal.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

import com.zalnovik.learning.models.goals.TeamGoalTeamMemberResponse

class TeamGoalMemberDiffCallback : DiffUtil.ItemCallback<TeamGoalTeamMemberResponse.TeamGoalTeamMember>() {

    override fun areItemsTheSame(oldItem: TeamGoalTeamMemberResponse.TeamGoalTeamMember, newItem: TeamGoalTeamMemberResponse.TeamGoalTeamMember): Boolean {
        return oldItem.userId == newItem.userId
    }

    override fun areContentsTheSame(oldItem: TeamGoalTeamMemberResponse.TeamGoalTeamMember, newItem: TeamGoalTeamMemberResponse.TeamGoalTeamMember): Boolean {
        return oldItem == newItem
    }
}
