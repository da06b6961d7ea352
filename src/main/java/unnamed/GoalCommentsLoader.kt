/*
 * Builds a nested comments adapter for one comment tile and attaches it to the tile's nested
 * recycler view. When the comment has children, they are submitted to it as paging data.
 */
package unnamed

import com.zalnovik.learning.models.goals.GoalCommentsResponse
import androidx.paging.PagingData

class GoalCommentsLoader(

        val owner: WebViewNavigator,
        val binder: CommentActionHandler,
        val level: Int,
        val viewModel: GoalCommentViewHolder,
        val binding: GoalCommentTileBinding,
        val comment: GoalCommentsResponse.CommentObj
) {

    suspend fun load() {

        // The nested adapter shares the owner and handler, takes the given level, and runs in the
        // view holder's scope.
        val adapter2 = GoalCommentsAdapter(owner, binder, level, viewModel.scope)

        binding.goalnestedCommentRecyclerView.setAdapter(adapter2)
        if (comment.children != null) {
             val data = comment.children
            // Children are submitted once as one static page.
            adapter2.submitData(PagingData.from(data))
        }

    }
}
