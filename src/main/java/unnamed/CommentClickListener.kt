/*
 * Handles a click on the comment view by leaving the pending edit or reply mode held in the
 * fragment's view model.
 */
package unnamed

import android.view.View

import com.zalnovik.learning.R

class CommentClickListener(private val fragment: CommentsFragment): View.OnClickListener {
    /**
     * Any pending action other than EDIT or REPLY, such as ADD, makes the click do nothing.
     */
    override fun onClick(view: View) {
        with(fragment) {
            //if in editing mode
            if (getViewModel().pendingCommentAction.first == ConversationAction.EDIT) {
                // Editing ends only after confirmation: the discard callback calls
                // discardEditingComment and the keep callback does nothing.
                getViewModel().systemMessageUtil
                    .createDialog(
                        requireContext(),
                        R.string.discard_edit_comment_title,
                        R.string.discard_edit_comment_message,
                        R.string.discard_editing_action,
                        R.string.keep_editing_action,
                        { discardEditingComment() },
                        {},
                        true,
                    )
            } else if (getViewModel().pendingCommentAction.first == ConversationAction.REPLY) {
                //else if in reply mode
                getViewModel().pendingCommentAction =
                    Pair(ConversationAction.ADD, null)
                // Resetting to ADD with a null target, hiding the replying-to layout and
                // refreshing the send state together return input to plain add mode; binding!!
                // throws if the binding is null.
                binding!!.replyingToLayout.visibility = View.GONE

                updateSendState()
            }
        }
    }
}
