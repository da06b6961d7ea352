/*
 * Turns a conversation action into a goal comment request and saves it off the main thread,
 * emitting the results through the given LiveData scope.
 */
package unnamed

import com.zalnovik.learning.models.goals.GoalCommentRequestModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.LiveDataScope

class PostGoalCommentCollector(
    private val action: ConversationAction,
    private val commentText: String,
    private val commentId: Int,
    private val viewModel: AttachmentViewModel,
    private val goalId: Int
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Any?>) {
        // REPLY puts commentId in the second field, EDIT puts it in the third, and ADD leaves both
        // 0, so an EDIT of comment 42 sends (text, 0, 42); any other action sends empty text.
        val model = when (action) {
            ConversationAction.ADD -> GoalCommentRequestModel(commentText, 0, 0)
            ConversationAction.REPLY -> GoalCommentRequestModel(commentText, commentId, 0)
            ConversationAction.EDIT -> GoalCommentRequestModel(commentText, 0, commentId)
            else -> GoalCommentRequestModel("", 0, 0)
        }
        withContext(Dispatchers.IO, SaveGoalCommentAction(collector, viewModel, goalId, model))
    }
}
