/*
 * Sends updated comment text for the given entity and comment through the view model's repository,
 * then passes the response back to the view model tagged as CardAction.UpdateComment.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction

import kotlinx.coroutines.CoroutineScope

class UpdateCommentCoroutine(
        val viewModel: SocialActionViewModel,
        val entityId: String,
        val commentId: String,
        val commentText: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.detailViewRepository.updateComment(entityId, commentId, commentText)
        viewModel.onCommentActionResult(response, CardAction.UpdateComment)
    }
}
