/*
 * On click, submits the action, the approval, the comment text and notify to the view model.
 * Nothing happens when approval is null, and a null comment text becomes "".
 */
package unnamed

import android.view.View
import com.zalnovik.learning.approvals.actions.ApprovalActionFragment
import com.zalnovik.learning.models.ApprovalActionComment

class SubmitClickListener(val fragment: ApprovalActionFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.approval?.let { approval ->
            fragment.viewModel.submit(
                fragment.action,
                approval,
                ApprovalActionComment(fragment.binding.commentInput.text?.toString() ?: ""),
                fragment.notify
            )
        }
    }
}
