package unnamed

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.commands.ApprovalActionType
import com.zalnovik.learning.models.Approval

/**
 * One row of the approvals list ([ApprovalAdapter]): the request it shows ([approval]), the approver's pending
 * requests as the portal last listed them ([approvalStatus]) and the image loader for its pictures.
 */
class LearningViewHolder(val itemBinding: ApprovalRowBinding) : RecyclerView.ViewHolder(itemBinding.root) {

    var approval: Approval? = null

    val approvalStatus: LiveData<List<Approval>>? = LearningApp.component?.shell?.approvalRepository?.get()?.pendingApprovals

    val glide: ImageRequestFactory? = LearningApp.component?.imageRequestFactory?.get()

    val containerView: View
        get() = itemView

    /**
     * Approve, deny and defer open the approval action screen for this row's request with that action.
     */
    fun setupClickListeners() {
        itemBinding.approveApprovalLayout.setOnClickListener(ApproveClickListener(this))
        itemBinding.denyApprovalLayout.setOnClickListener { showAction(ApprovalActionType.DENY) }
        itemBinding.deferApprovalLayout.setOnClickListener { showAction(ApprovalActionType.DEFER) }
    }

    private fun showAction(action: ApprovalActionType) {
        itemView.findNavController().navigate(
            R.id.showApprovalsActionFragment,
            bundleOf("approval" to approval, "approval_action" to action)
        )
    }
}
