/*
 * Handles a submitted comment edit from the comments screen. With a context and a network
 * connection it updates the comment on the view model's scope on the IO dispatcher; otherwise it
 * shows the offline toast.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.socialactions.LXPCommentsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CommentPostAction(private val fragment: LXPCommentsFragment) : (String, String) -> Unit {
    override fun invoke(comment: String, commentId: String) {
        val currentFragment = fragment
        val context = currentFragment.context
        // A detached fragment has no context, so it gets the offline toast just as a missing
        // network does.
        if (context != null && isNetworkAvailable(context)) {
            val viewModel = currentFragment.viewModel
            val contentId = currentFragment.contentId
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                UpdateCommentCoroutine(viewModel, contentId, commentId, comment).invoke(this)
            }
        } else {
            with(FragmentUtils) { currentFragment.showToastRes(R.string.you_re_currently_offline) }
        }
    }
}
