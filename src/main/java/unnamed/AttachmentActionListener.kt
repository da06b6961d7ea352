/*
 * Turns the adapter's retry, delete and open taps on an attachment row into dialogs, uploads or a
 * link opening, all through the owning fragment's view model and helpers. Retry and delete ask
 * first. A declined retry, a confirmed delete and any delete of a RETRY row go through
 * GoalAttachmentsFragment.refreshAttachment, which saves and drops the row. Open builds a server
 * URL from the row's stored path.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.GoalAttachmentBean
import com.zalnovik.learning.models.goals.GoalAttachmentBean.FileData
import java.io.File

class AttachmentActionListener(private val fragment: GoalAttachmentsFragment) :
    GoalAttachmentsAdapter.AttachmentClickListener {

    override fun onRetry(selectedAttachment: FileData) {
        // Confirming re-uploads from the path kept on the row, which is the local absolute path
        // for RETRY rows; with no path nothing is uploaded. Cancelling removes the row instead.
        fragment.viewModel.systemMessageUtil.createDialog(
            fragment.requireContext(),
            R.string.retry_upload,
            R.string.would_you_like_to_try_uploading_again,
            R.string.retry,
            R.string.cancel,
            { selectedAttachment.filePath?.let { fragment.uploadFile(File(it)) } },
            { GoalAttachmentsFragment.refreshAttachment(fragment, selectedAttachment) },
            true
        )
    }

    override fun onDelete(selectedAttachment: FileData) {
        // Acts only when checkNetworkOrToast returns true.
        if (checkNetworkOrToast(fragment.requireContext())) {
            // A RETRY row is removed at once, without the confirmation dialog.
            if (selectedAttachment.attachmentStatus == GoalAttachmentBean.AttachmentStatus.RETRY) {
                GoalAttachmentsFragment.refreshAttachment(fragment, selectedAttachment)
            } else {
                fragment.viewModel.systemMessageUtil.createDialog(
                    fragment.requireContext(),
                    R.string.delete_attachment,
                    R.string.are_you_sure_you_want_to_delete_this_attachment_this_action_cannot_be_undone,
                    R.string.yes,
                    R.string.cancel,
                    { GoalAttachmentsFragment.refreshAttachment(fragment, selectedAttachment) },
                    { },
                    true
                )
            }
        }
    }

    override fun onOpen(selectedAttachment: FileData) {
        val viewModel = fragment.viewModel
        val config = viewModel.httpClientManager
        val serverUrl = config.baseUrl
        val path = selectedAttachment.filePath
        val url =
            when {
                path == null -> null
                path.startsWith("/") -> "$serverUrl$path"
                path.startsWith("~/") -> {
                    val relativePath = path.replace("~/", "")
                    "$serverUrl$relativePath"
                }
                else -> null
            }
        if (url != null) {
            // A portal file: opened through the login bridge (its session), so the bridge is asked for every host.
            viewModel.urlUtils.openLink(url,fragment.requireContext(),viewModel.loginBridgeService,true)
        } else {
            // Reached for a null path or a path with neither prefix.
            with(FragmentUtils) { fragment.showToastRes(R.string.login_something_went_wrong) }
        }
    }
}
