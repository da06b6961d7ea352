/*
 * Shows the selected team members in a RecyclerView list, one row per member, with the name, an
 * optional title, a profile picture and an indicator for direct and indirect reports. Each picture
 * URL is built from the member's thumbnail path and the portal. A separator line is drawn under
 * every row except the last.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Portal
import com.zalnovik.learning.models.goals.AssignTeamMembersResponse.AssignTeamMember

class SelectedTeamMembersAdapter(
    private val glide: ImageRequestFactory,
    private val portal: Portal
) : ListAdapter<AssignTeamMember, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<AssignTeamMember>() {
        /**
         * Both checks use full equality, so a member whose fields change counts as a different
         * item and is removed and re-added rather than rebound in place.
         */
        override fun areItemsTheSame(
            oldItem: AssignTeamMember,
            newItem: AssignTeamMember
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: AssignTeamMember,
            newItem: AssignTeamMember
        ): Boolean {
            return oldItem == newItem
        }
    }
) {

    inner class MemberViewHolder(val binding: ItemSelectedTeamMemberCellBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MemberViewHolder(
            ItemSelectedTeamMemberCellBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates MemberViewHolder.
        val memberHolder = holder as MemberViewHolder

        val teamMember: AssignTeamMember = getItem(position)
        memberHolder.binding.textViewName.text = teamMember.fullName
        // The title row is shown only for a non-blank title, so both null and "  " hide it.
        if (teamMember.title.isNullOrBlank().not()) {
            memberHolder.binding.textViewDesignation.show()
            memberHolder.binding.textViewDesignation.text = teamMember.title
        } else {
            memberHolder.binding.textViewDesignation.hide()
        }
        // A null thumbnail path gives a null model, which shows the fallback drawable; the same
        // placeholder is also used while loading and on error. If loadDrawable returns null, no
        // image is set.
        glide.loadDrawable(
            holder.itemView.context,
            teamMember.thumbImgUrl?.let { PictureUrlUtils.buildPictureUrl(it, portal) }
        )
            ?.apply(
                ImageRequestOptions.create().placeholder(R.drawable.ic_profile_placeholder)
                    .error(R.drawable.ic_profile_placeholder)
                    .fallback(R.drawable.ic_profile_placeholder)
            )
            ?.into(memberHolder.binding.imageViewProfile)
        memberHolder.binding.imageViewDirectIndirectReports.setVisible(teamMember.isSubordinatesIncluded)
        // With 3 members, rows 0 and 1 show the separator and row 2 hides it.
        memberHolder.binding.viewSeparator.setVisible(position != itemCount - 1)

    }
}
