package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.AssignTeamMembersResponse.AssignTeamMember

/**
 * The team-member picker's rows (SelectTeamMemberFragment): each member checked while assigned; a tap assigns or
 * unassigns the member in place and tells [onToggle].
 */
class TeamMemberAdapter(private val onToggle: () -> Unit) : ListAdapter<AssignTeamMember, TeamMemberAdapter.ViewHolder>(Diff) {

    class ViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_select_team_member, parent, false) as CheckBox)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val member = getItem(position)
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = member.fullName
        holder.checkBox.isChecked = member.isAssigned
        holder.checkBox.setOnCheckedChangeListener { _, checked ->
            member.isAssigned = checked
            onToggle()
        }
    }

    /** The rows redrawn after their members' selection changed in place (the first [count]). */
    fun updateSelectedCount(count: Int) = notifyItemRangeChanged(0, count)

    private object Diff : DiffUtil.ItemCallback<AssignTeamMember>() {
        override fun areItemsTheSame(oldItem: AssignTeamMember, newItem: AssignTeamMember) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: AssignTeamMember, newItem: AssignTeamMember) = oldItem == newItem
    }
}
