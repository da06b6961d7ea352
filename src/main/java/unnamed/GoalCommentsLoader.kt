package unnamed

import com.zalnovik.learning.models.goals.GoalCommentsResponse
import kotlinx.coroutines.flow.flowOf

class GoalCommentsLoader(

        val owner: WebViewNavigator,
        val binder: CommentActionHandler,
        val level: Int,
        val viewModel: GoalViewHolder,
        val binding: GoalCommentsBinding,
        val comment: GoalCommentsResponse.CommentObj
) {

    suspend fun load() {

        val adapter2 = GoalCommentsAdapter(owner, binder, level, viewModel.commentCallbacks)

        // Set before the null check, so a comment without children still gets an empty list.
        binding.recyclerView.setAdapter(adapter2)
        if (comment.children != null) {
             val data = comment.children
            // Static list of the child comments, submitted as a single page
            val pagingData = flowOf(ChannelListResult.ChannelList(data))

            // Children are submitted once as one static page, with no-op UI and hint receivers.
            adapter2.submitPagingData(
                PagingHolder(
                    pagingData,
                    PagingHolder.noOpUiReceiver,
                    PagingHolder.noOpHintReceiver,
                    SingleItemListLambda(data)
                )
            )
        }

    }
}
