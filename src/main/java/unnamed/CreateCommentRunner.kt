/*
 * Posts a comment on an item through the owner's repository, then passes the result to the owner
 * as a CreateComment action.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction

class CreateCommentRunner(
    private val owner: SocialActionViewModel,
    private val itemId: String,
    private val commentText: String
) {
    suspend fun execute() {
        val result = owner.detailViewRepository.postComment(itemId, commentText)
        owner.onCommentActionResult(result, CardAction.CreateComment)
    }
}
