/*
 * Handles actions picked on a comment, chosen by a type string; any other type string does
 * nothing. "reply_comment" switches the screen into reply mode: it stores a pending REPLY action
 * on the view model, shows the replying-to banner, refreshes the send state and focuses the rich
 * editor with the soft keyboard. "Edit_Delete" stores the comment with action NONE and opens the
 * options dialog.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.R
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.models.goals.GoalCommentsResponse.CommentObj

class CommentActionHandler(private val fragment: CommentsFragment) : (String, CommentObj) -> Unit {
    override fun invoke(type: String, comment: CommentObj) {
        when (type) {
            "reply_comment" -> {
                // A comment whose id is 0 gets no reply mode.
                if(comment.commentId != 0) {
                    fragment.getViewModel().isSavingState.postValue(false)
                    fragment.getViewModel().pendingCommentAction =
                        Pair(ConversationAction.REPLY, comment)
                    fragment.binding!!.let {
                        it.replyingToLayout.visibility = View.VISIBLE
                        it.replyingToText.text =
                            "${fragment.getString(R.string.replying_to_comment)} ${comment.authorFirstName} ${comment.authorLastName}"
                        fragment.updateSendState()
                        fragment.activity?.apply {
                            it.commentEditor.run {
                                requestFocus()
                                // requestFocus only focuses the view; the script call places the
                                // caret inside the editor's web content.
                                executeJavascript("javascript:RE.focus();")
                            }
                            (getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
                                .showSoftInput(it.commentEditor, 0)
                        }
                    }
                }
            }
            "Edit_Delete" -> {
                fragment.getViewModel().pendingCommentAction =
                    Pair(ConversationAction.NONE, comment)
                // The delete option is offered only when the comment has no child.
                val bundle = BundleBuilder.createBundle(
                    "requestType" to "key_goal_comment_more_options",
                    "dialogTitle" to fragment.getString(R.string.goal_comment_more_options),
                    // Do not allow delete option if it has child
                    "isDeleteApplicable" to !comment.hasChild
                )
                fragment.findNavController()
                    .navigate(R.id.showGoalCommentOptions, bundle, null)
            }
        }
    }

}
