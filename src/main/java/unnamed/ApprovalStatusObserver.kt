package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.zalnovik.learning.models.Approval

/**
 * Follows the approver's pending requests for one row: a request no longer pending (decided) keeps no actions.
 */
class ApprovalStatusObserver(private val holder: LearningViewHolder) : Observer<List<Approval>> {
    override fun onChanged(value: List<Approval>) {
        val pending = value.any { it.id == holder.approval?.id }
        val actions = if (pending) View.VISIBLE else View.GONE
        holder.itemBinding.approveApprovalLayout.visibility = actions
        holder.itemBinding.denyApprovalLayout.visibility = actions
        if (!pending) holder.itemBinding.deferApprovalLayout.visibility = View.GONE
    }
}
