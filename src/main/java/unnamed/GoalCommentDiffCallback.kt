/*
 * Tells DiffUtil how comment lists differ, using equality for both item identity and content.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.zalnovik.learning.models.goals.GoalCommentsResponse

class GoalCommentDiffCallback : DiffUtil.ItemCallback<GoalCommentsResponse.CommentObj>() {
    /**
     * Identity is full equality, so a changed comment counts as a removal plus an insertion, not
     * an in-place change.
     */
    override fun areItemsTheSame(
        oldItem: GoalCommentsResponse.CommentObj,
        newItem: GoalCommentsResponse.CommentObj
    ): Boolean = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: GoalCommentsResponse.CommentObj,
        newItem: GoalCommentsResponse.CommentObj
    ): Boolean = oldItem == newItem
}
