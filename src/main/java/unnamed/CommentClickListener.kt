package unnamed

import android.view.View

import com.zalnovik.learning.R

/**
 * In edit mode, asks before discarding the edit. In reply mode, drops the reply context at once.
 * Any other mode does nothing.
 */
class CommentClickListener(private val fragment: CommentsFragment): View.OnClickListener {
    override fun onClick(view: View) {
        with(fragment) {
            //if in editing mode
            if (viewModel.pendingCommentAction.first == ConversationAction.EDIT) {
                // The dialog is cancelable. "Keep editing" and dismissal both leave the edit in
                // place.
                viewModel.systemMessageUtil
                    .createDialog(
                        context = requireContext(),
                        titleResId = R.string.discard_edit_comment_title,
                        messageResId = R.string.discard_edit_comment_message,
                        negativeResId = R.string.keep_editing_action,
                        positiveResId = R.string.discard_editing_action,
                        negativeButtonCallback = {},
                        positiveButtonCallback = { discardEditingComment() },
                        cancelable = true,
                    )
            } else if (viewModel.pendingCommentAction.first == ConversationAction.REPLY) {
                //else if in reply mode
                viewModel.pendingCommentAction =
                    Pair(ConversationAction.ADD, null)
                // The mode is now a plain add with no target, so the reply-context control is
                // hidden.
                binding.btnClearReplyContext.visibility = View.GONE

                // Recomputed after the mode change so the send state matches it.
                updateSendState()
            }
        }
    }
}
