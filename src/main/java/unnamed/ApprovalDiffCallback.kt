/*
 * Tells RecyclerView's DiffUtil that two approvals are the same row when their ids match, and
 * unchanged when equals reports them equal.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.zalnovik.learning.models.Approval

class ApprovalDiffCallback : DiffUtil.ItemCallback<Approval>() {
    override fun areItemsTheSame(oldItem: Approval, newItem: Approval): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Approval, newItem: Approval): Boolean =
        oldItem == newItem
}
