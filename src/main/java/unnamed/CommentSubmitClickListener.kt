/*
 * Click handler for submitting a comment. After a network check, it rejects blank text with a
 * toast. Otherwise it strips trailing break and non-breaking-space markup and starts a
 * PostGoalCommentCollector on Dispatchers.Default through liveData. Each emitted result goes to
 * the fragment's handleSubmitResult while the view lifecycle is active. The pending action from
 * the view model decides whether the collector targets an existing comment or adds a new one.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.R
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.liveData
import androidx.lifecycle.LiveData

class CommentSubmitClickListener(private val fragment: CommentsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = fragment.getViewModel()
        val pendingAction = viewModel.pendingCommentAction
        // Destructured up front; a null goalComment means no existing comment is targeted, so the
        // ADD branch below is taken.
        val (commentAction, goalComment) = pendingAction
        if (with(FragmentUtils) { fragment.checkNetworkOrToast() }) {
            // When this returns true, only the no-blank-comment toast is shown and nothing is
            // posted.
            if (fragment.clearIfBlank()) {
                val string = fragment.getString(R.string.res_no_blank_comment);
                with(FragmentUtils) { fragment.showToast(0, string) }
            }
            else {
                var comment = fragment.commentText.trim().toString()
                // Strips one trailing break tag, e.g. "Hi<br/>" becomes "Hi", then a trailing
                // "&nbsp;".
                comment = comment.replace("<br\\s?/?>$".toRegex(), "")
                // Only the final "&nbsp;" goes, since the + repeats just the semicolon:
                // "Hi&nbsp;&nbsp;" becomes "Hi&nbsp;". The cleaned text is written back to the
                // fragment, and the collector reads it from there.
                fragment.commentText = comment.replace("&nbsp;+$".toRegex(), "")
                if (goalComment != null) {
                    val goalCommentCollector = PostGoalCommentCollector(
                        commentAction,
                        fragment.commentText,
                        goalComment.commentId,
                        viewModel,
                        viewModel.goalIdState.value!!
                    )
                    val collectorJobLiveData: LiveData<Any?> = liveData(
                        Dispatchers.Default,
                        block = goalCommentCollector
                    )
                    collectorJobLiveData.observe(
                        fragment.getViewLifecycleOwner(),
                        CommentsFragment.FunctionObserver { fragment.handleSubmitResult(it as Resource<Any?>) }
                    )
                } else {
                    val collectorJobLiveData: LiveData<Any?> = liveData(
                        Dispatchers.Default,
                        block = PostGoalCommentCollector(
                            ConversationAction.ADD,
                            fragment.commentText,
                            0,
                            viewModel,
                            viewModel.goalIdState.value!!
                        )
                    )
                    collectorJobLiveData.observe(
                        fragment.getViewLifecycleOwner(),
                        CommentsFragment.FunctionObserver { fragment.handleSubmitResult(it as Resource<Any?>) }
                    )
                }
            }
        }
    }
}
