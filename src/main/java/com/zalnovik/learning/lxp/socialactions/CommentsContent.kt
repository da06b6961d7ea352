package com.zalnovik.learning.lxp.socialactions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import com.zalnovik.learning.R
import unnamed.CommentPostAction
import unnamed.CommentsSection
import unnamed.FragmentUtils.showToastRes
import unnamed.MultiActionFunction
import unnamed.UiActionHandler
import unnamed.isNetworkAvailable

/**
 * The comments screen's body (CommentsScreenContent hands it to the scaffold as its content lambda): the
 * card's comments with the comment input. Posting, editing, liking and the mention search go to the
 * shared SocialActionViewModel; a comment's menu opens the comment actions sheet.
 */
class CommentsContent(private val fragment: LXPCommentsFragment) : Function3<PaddingValues, Composer, Int, Unit> {

    // A ComposableLambda is a Function2 as well, so a cast to the function type Function3 fails its arity check.
    private val content = @Composable { padding: PaddingValues -> invoke(padding) } as ComposableLambda

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        content.invoke(padding, composer, changed)
    }

    // Compiled, this composable has the JVM signature of the Function3 invoke above, hence its JVM name.
    @JvmName("content")
    @Composable
    operator fun invoke(padding: PaddingValues) {
        val viewModel = fragment.viewModel
        val onPostCommentClick: (String) -> Unit = remember(fragment) {
            { text ->
                // Offline, nothing is sent and only the offline toast is shown.
                if (fragment.requireContext().isNetworkAvailable()) {
                    viewModel.postComment(fragment.contentId, text)
                } else {
                    fragment.showToastRes(R.string.you_re_currently_offline)
                }
            }
        }
        // A comment's menu opens its actions sheet while the comments are showing (MultiActionFunction's kind 1).
        val onCommentMenuClick: (com.zalnovik.learning.models.lxp.comments.commentsUiModel.CommentsUiModel) -> Unit =
            remember(fragment) {
                val open = MultiActionFunction(fragment, 1);
                { comment -> open(comment) }
            }
        // A comment's like toggles it online, else the offline toast (UiActionHandler's kind 0).
        val onCommentLikeClick: (com.zalnovik.learning.models.lxp.comments.commentsUiModel.CommentsUiModel) -> Unit =
            remember(fragment) { UiActionHandler(fragment, 0) }
        // The editor hands over the comment's id and its new text; CommentPostAction takes them the other way round.
        val onEditCommentClick: (String, String) -> Unit = remember(fragment) {
            val post = CommentPostAction(fragment);
            { commentId, text -> post(text, commentId) }
        }
        val searchUsers: (String) -> Unit = remember(fragment) {
            { query -> viewModel.searchUsers(query) }
        }
        CommentsSection(
            socialActionViewModel = viewModel,
            onPostCommentClick = onPostCommentClick,
            onCommentMenuClick = onCommentMenuClick,
            onCommentLikeClick = onCommentLikeClick,
            onEditCommentClick = onEditCommentClick,
            searchUsers = searchUsers,
            contentPadding = padding,
            isEnable = fragment.contentType.value
        )
    }
}
