package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows of the follow-ups filter's assignee list are the same person when their user ids match.
 */
class AssigneeUserDiffCallback : DiffUtil.ItemCallback<AssigneeUser?>() {
    override fun areItemsTheSame(oldItem: AssigneeUser, newItem: AssigneeUser): Boolean = oldItem.userId == newItem.userId

    override fun areContentsTheSame(oldItem: AssigneeUser, newItem: AssigneeUser): Boolean = oldItem == newItem
}
