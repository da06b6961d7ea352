/*
 * Deletes one comment from a no-argument callback. It takes the comments view model and the
 * content id from the fragment, and the comment id from the action. It then calls deleteComment on
 * the IO dispatcher in that view model's scope.
 */
package unnamed

import com.zalnovik.learning.lxp.socialactions.LXPCommentsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class DeleteCommentAction(
    private val viewModel: LXPCommentsFragment,
    private val commentsAction: CommentsActions
) : Function0<Unit> {

    override fun invoke() {
        val fragment = viewModel
        val commentsViewModel = fragment.viewModel
        val cardId = fragment.contentId
        val commentId = commentsAction.commentId
        commentsViewModel.viewModelScope.launch(Dispatchers.IO) {
            commentsViewModel.deleteComment(cardId, commentId)
        }
    }
}
