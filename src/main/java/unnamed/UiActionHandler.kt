/*
 * Routes a callback by kind. Kind 0 treats handler as an LXPCommentsFragment and data as a
 * comment, and toggles the comment's like or shows an offline toast. Any other kind treats handler
 * as a MainActivityViewModel and publishes data as the unread notification count.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.socialactions.LXPCommentsFragment
import com.zalnovik.learning.models.UnreadNotificationCount
import com.zalnovik.learning.models.lxp.comments.commentsUiModel.CommentsUiModel

/**
 * Function1 dispatching on [kind]: toggles a comment's like, or publishes the unread notification count.
 **/
class UiActionHandler(
    private val handler: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                // If kind does not match the handler and data types, these casts throw
                // ClassCastException.
                val item = data as CommentsUiModel
                val fragment = handler as LXPCommentsFragment
                // A fragment with no context counts as offline.
                if (fragment.context?.isNetworkAvailable() == true) {
                    // The inverse of the current isLiked is sent, so a liked comment gets unliked.
                    fragment.viewModel.toggleLike(
                            FeedItemType.Comment,
                            item.commentId.toString(),
                            !item.isLiked
                        )
                } else with(FragmentUtils) { fragment.showToastRes(R.string.you_re_currently_offline) }
            }
            else -> {
                // A null count is accepted and published as a success holding null.
                val count = data as UnreadNotificationCount?
                (handler as MainActivityViewModel).unreadNotificationCountLiveData.value = Resource.success(count)
            }
        }
    }
}
