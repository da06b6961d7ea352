/*
 * Deletes a comment under its parent through the repository and hands the result to the view
 * model, tagged as a DeleteComment action.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction

internal class SocialDeleteCommentAction(
    private val viewModel: SocialActionViewModel,
    private val parentId: String,
    private val commentId: String
) {
    suspend operator fun invoke() {
        val result = viewModel.detailViewRepository.deleteComment(parentId, commentId)
        viewModel.onCommentActionResult(result, CardAction.DeleteComment)
    }
}
