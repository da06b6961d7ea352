/*
 * Every item pair compares as different, both by identity and by contents. DiffUtil therefore
 * treats each new list as removing all old items and inserting all new ones.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.zalnovik.learning.models.goals.SearchTeamMemberResponse.SearchTeamMember

class SearchTeamMemberDiffCallback :
    DiffUtil.ItemCallback<SearchTeamMember>() {
    override fun areItemsTheSame(
        oldItem: SearchTeamMember,
        newItem: SearchTeamMember
    ): Boolean {
        return false
    }

    override fun areContentsTheSame(
        oldItem: SearchTeamMember,
        newItem: SearchTeamMember
    ): Boolean {
        return false
    }
}
