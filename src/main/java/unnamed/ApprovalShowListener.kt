package unnamed

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * The manager's decision dialog: the button (DialogConfirmClickListener) hands the decision (this dialog denies, so
 * false) and the typed comment to the caller and closes the dialog.
 */
class ApprovalShowListener(
    private val positiveActionEvent: ObservationCommentSubmitter,
    private val binding: ObservationApprovalBinding,
    private val dialog: AlertDialog
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        binding.approvalButton.setOnClickListener(DialogConfirmClickListener(positiveActionEvent, binding, dialog))
    }
}
