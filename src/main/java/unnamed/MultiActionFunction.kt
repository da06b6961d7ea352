/*
 * Dispatches on kind to one of four unrelated callbacks, casting both the captured target and the
 * argument to the types that branch expects, so a mismatched pair throws ClassCastException. Kinds
 * 0, 1 and any value other than 2 return Unit, while kind 2 returns whatever the repository's
 * filtered-training fetch returns.
 */
package unnamed

import timber.log.Timber

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.socialactions.LXPCommentsFragment
import com.zalnovik.learning.models.LearningFilter
import com.zalnovik.learning.models.UnreadNotificationCount
import com.zalnovik.learning.models.lxp.comments.commentsUiModel.CommentsUiModel

/**
 * kind picks the branch: 0 semantics, 1 comment navigation, 2 filtered trainings, and any other
 * value the unread notification count.
 */
class MultiActionFunction(private val target: Any?, private val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val unitResult = Unit
        when (kind) {
            0 -> {
                // target must be a String here; it becomes the receiver's content description.
                val receiver = value as SemanticsPropertyReceiver
                receiver.contentDescription = target as String
                return unitResult
            }

            1 -> {
                val comment = value as CommentsUiModel
                val fragment = target as LXPCommentsFragment
                val navController = fragment.findNavController()
                // When currentDestination is null or is not lxpComments, navigation is skipped, so
                // the action only navigates while the comments screen is current.
                val destination = navController.currentDestination

                val destinationId = destination?.id
                if (destinationId != null && destinationId == R.id.lxpComments) {
                    val emojiSelectorDialog = fragment.findNavController()
                    val commentId = comment.commentId.toString()
                    val commentMessage = comment.message
                    val commentUserId = comment.userId.toString()
                    val isReported = comment.isReported
                    // commentId and userId are converted to strings first, while message and
                    // isReported are passed through unchanged.
                    val lxpCommentActionsArgs =
                        LxpCommentActionsArgs(commentId, commentMessage, commentUserId, isReported)
                    emojiSelectorDialog.navigate(lxpCommentActionsArgs)
                }
                return unitResult
            }

            2 -> {
                val filter = value as LearningFilter
                val viewModel = target as LearningsViewModel
                // The logged connectivity value may be null.
                Timber.v(
                    "LearningsViewModel -> selectedFilterItem value changed and isOnline " +
                    viewModel.networkConnectivityLiveData.value
                )
                // The recommendation type is always MY_LEARNINGS, and a null connectivity value
                // becomes true for the last argument.
                return viewModel.trainingIdListRepository.fetchFilteredTrainings(
                    viewModel.user.id,
                    RecommendationType.MY_LEARNINGS,
                    filter.trainingStatus,
                    filter.trainingSortCriteria,
                    filter.trainingSortDirection,
                    filter.trainingType,
                    viewModel.networkConnectivityLiveData.value ?: true
                )
            }

            else -> {
                // Only the Resource class is checked at runtime, since the generic argument is
                // erased.
                @Suppress("UNCHECKED_CAST")
                val resource = value as Resource<UnreadNotificationCount>
                val viewModel = target as MainActivityViewModel
                // Each call replaces the stored resource, whatever the old value was.
                viewModel.unreadNotificationCountLiveData.value = resource
                return unitResult
            }
        }
    }
}
