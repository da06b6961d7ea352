/*
 * Handles the result sent back by the goal comment "more options" sheet and applies the chosen
 * action to the comment stored in the view model's pendingCommentAction. "Edit_Comment" switches
 * the composer into edit mode for that comment. "Delete_Comment" asks for confirmation and then
 * deletes it. The result bundle is read only when it holds the options key, and any other result
 * value is ignored.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.zalnovik.learning.R
import androidx.fragment.app.FragmentResultListener

internal class GoalCommentOptionsListener(private val fragment: Any) : FragmentResultListener {

  override fun onFragmentResult(s: String, bundle: Bundle) {
    if (bundle.containsKey("key_goal_comment_more_options")) {
      val result = bundle.getString("key_goal_comment_more_options")
      // The cast throws ClassCastException unless the fragment passed in is a CommentsFragment.
      with(fragment as CommentsFragment) {
        if (result == "Edit_Comment") {
          val comment = getViewModel().pendingCommentAction.second
          comment?.let { item ->
            getViewModel().pendingCommentAction = Pair(ConversationAction.EDIT, item)
            // A comment with id 0 gets no edit UI, so the composer stays as it was.
            if (item.commentId != 0) {
              getViewModel().isSavingState.postValue(false)
              getViewModel().pendingCommentAction = Pair(ConversationAction.EDIT, item)

              binding!!.sendCommentIcon.setImageResource(R.drawable.ic_reply_comment_check_mark)
              binding!!.replyingToLayout.visibility = View.VISIBLE
              binding!!.replyingToText.text = getString(R.string.edit_comment)
              binding!!.sendCommentButton.isEnabled = true
              binding!!.sendCommentIcon.setBackgroundColor(accentColor)

              // A null or empty body leaves the editor's current text unchanged.
              if (!item.comment.isNullOrEmpty()) {
                binding!!.commentEditor.setHtml(item.comment)
                commentText = item.comment
              }
              updateSendState()

              // Put focus and open the keyboard
              Handler(Looper.getMainLooper()).postDelayed({
                binding?.commentEditor?.runScript("javascript:RE.focus();")
              }, 400)
            }
          }
        } else if (result == "Delete_Comment") {
          val comment = getViewModel().pendingCommentAction.second
          comment?.let { commentObj ->
            getViewModel().systemMessageUtil.createDialog(
              requireContext(),
              R.string.delete_comment_title,
              R.string.delete_comment_message,
              R.string.delete_action,
              R.string.alert_dialog_cancel,
              {
                // Runs only on the positive button; cancel runs an empty callback.
                getViewModel().deleteComment(commentObj)
              },
              {
              },
              true,
            )
          }
        }
      }
    }
  }
}
