/*
 * On click, navigates from the holder's item view to the approvals action screen, passing the
 * holder's approval and the APPROVE action type.
 */
package unnamed

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.commands.ApprovalActionType

class ApproveClickListener(private val holder: LearningViewHolder) : View.OnClickListener {

    override fun onClick(view: View?) {
        holder.itemView.findNavController().navigate(
            R.id.showApprovalsActionFragment,
            bundleOf(
                "approval" to holder.approval,
                "approval_action" to ApprovalActionType.APPROVE
            )
        )
    }
}
