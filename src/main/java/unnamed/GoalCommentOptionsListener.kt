package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.zalnovik.learning.R

internal class GoalCommentOptionsListener(private val fragment: Any) : FragmentResultOwner.CheckedChangeListener,
  ResultListener2 {

  override fun onResult(s: String, bundle: Bundle) {
    // Bundles without this key are ignored, as is any value other than the two handled ones.
    if (bundle.containsKey("key_goal_comment_more_options")) {
      val result = bundle.getString("key_goal_comment_more_options")
      with(fragment as GoalCommentsFragment) {
        if (result == "Edit_Comment") {
          val comment = viewModel.pendingCommentAction.second
          comment?.let { item ->
            viewModel.pendingCommentAction = Pair(ConversationAction.EDIT, item)
            // A comment id of 0 still marks the pending action as EDIT but opens no editor.
            if (item.commentId != 0) {
              viewModel.isSavingState.postValue(false)
              viewModel.pendingCommentAction = Pair(ConversationAction.EDIT, item)

              binding.authorImgView.setImageResource(R.drawable.ic_reply_comment_check_mark)
              binding.replyContainerView.visibility = View.VISIBLE
              binding.replyTextView.text = getString(R.string.edit_comment)
              binding.sendButtonView.isEnabled = true
              binding.authorImgView.setBackgroundColor(accentColor.value)

              // With empty comment text, the editor content and commentText are left unchanged.
              if (item.comment.isNotEmpty()) {
                binding.inputEditor.setHtml(item.comment)
                commentText = item.comment
              }
              // This is called after commentText is set so the send state reflects the loaded
              // comment.
              updateSendState()

              // Put focus and open the keyboard
              Handler(Looper.getMainLooper()).postDelayed({
                binding.inputEditor.focusWithKeyboard()
              }, 400)
            }
          }
        } else if (result == "Delete_Comment") {
          val comment = viewModel.pendingCommentAction.second
          // With no pending comment, no dialog is shown. Deletion runs only from the confirm
          // action, and the cancel callback does nothing.
          comment?.let { commentObj ->
            viewModel.systemMessageUtil.createDialog(
              requireContext(),
              R.string.delete_comment_title,
              R.string.delete_comment_message,
              R.string.delete_action,
              R.string.alert_dialog_cancel,
              {
                viewModel.deleteComment(commentObj)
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

  /**
   * The fragment must also be a ViewState, or this cast throws.
   */
  override fun invoke(p1: Any?) {
    (p1 as ImagePickerSession).onValueChanged(((fragment as ViewState).info.goalId))
  }
}
