/*
 * Navigation direction from the comments screen to the comment actions screen, carrying the chosen
 * comment's id, text, author id and reported flag.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R

data class LxpCommentActionsArgs(
  val commentId: String,
  val commentMessage: String,
  val commentUserId: String,
  val isReported: Boolean
) : NavDirections {
  override val actionId: Int = R.id.action_lxpCommentsFragment_to_lxpCommentActionsFragment

  override val arguments: Bundle
    get() {
      // A new Bundle is built on each read; its keys must match the names the destination reads.
      val result = Bundle()
      result.putString("commentId", this.commentId)
      result.putString("commentMessage", this.commentMessage)
      result.putString("commentUserId", this.commentUserId)
      result.putBoolean("isReported", this.isReported)
      return result
    }

  override fun toString(): String =
    "ActionLxpCommentsFragmentToLxpCommentActionsFragment(commentId=$commentId, commentMessage=$commentMessage, " +
      "commentUserId=$commentUserId, isReported=$isReported)"
}
