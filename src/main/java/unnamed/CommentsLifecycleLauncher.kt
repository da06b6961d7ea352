/*
 * Watches the comments view model's card-action results while the fragment is at least STARTED and
 * reacts to each one. A success shows a toast for the finished action, and create, like, delete
 * and update also hand the fragment's content id back through setCardId. An error shows a generic
 * snackbar. Every SUCCESS or ERROR result is then reset with clearCardAction, while null values
 * and any other status are ignored. run suspends for as long as repeatOnLifecycle does, so it must
 * be launched from a coroutine scoped to the fragment.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.socialactions.LXPCommentsFragment
import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.FragmentUtils.showSnackbar
import unnamed.FragmentUtils.showToastRes

internal class CommentsLifecycleLauncher(
    private val fragment: LXPCommentsFragment,
) {
    /**
     * Collects comment action results while the fragment is started and updates the UI
     * for each outcome.
     */
    suspend fun run() {
        // repeatOnLifecycle cancels this block when the fragment drops below STARTED and starts it
        // again on return, so results are not handled while the fragment is stopped.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                // A null value means there is no pending result, which is the state after
                // clearCardAction, so it is skipped.
                fragment.viewModel.cardAction.collectLatest { resource ->
                    if (resource == null) return@collectLatest
                    when (resource.status) {
                        ResultStatus.SUCCESS -> {
                            when (resource.data) {
                                CardAction.CreateComment -> {
                                    fragment.showToastRes(R.string.res_add_comment_success)
                                    val currentModel = fragment.contentId
                                    // Only a created comment is logged to analytics, with the
                                    // content id sent as the smart-card id property.
                                    AmplitudeEventTracker().apply {
                                        putStringProperty(
                                            AmplitudeEventTracker.AmplitudeProperty.SMARTCARD_ID,
                                            currentModel
                                        )
                                    }.also {
                                        fragment.viewModel.appAnalytics.logOnlineAmplitudeEvent(
                                            AppAnalytics.AmplitudeEventType.COMMENT_SMARTCARD,
                                            it
                                        )
                                    }
                                    fragment.viewModel.setCardId(fragment.contentId)
                                }

                                CardAction.LikeContent -> {
                                    fragment.viewModel.setCardId(fragment.contentId)
                                }

                                // Reporting a comment shows its toast but does not call setCardId,
                                // unlike the other handled actions.
                                CardAction.ReportComment -> {
                                    fragment.showToastRes(R.string.res_comment_report_success)
                                }

                                CardAction.DeleteComment -> {
                                    fragment.showToastRes(R.string.res_comment_delete_success)
                                    fragment.viewModel.setCardId(fragment.contentId)
                                }

                                CardAction.UpdateComment -> {
                                    fragment.showToastRes(R.string.res_comment_update_success)
                                    fragment.viewModel.setCardId(fragment.contentId)
                                }

                                else -> Unit
                            }
                            // Clearing runs after every success, including action types that fall
                            // into the else branch, so the next non-null value seen is a new
                            // result.
                            fragment.viewModel.clearCardAction()
                        }

                        ResultStatus.ERROR -> {
                            val message = fragment.getString(R.string.login_something_went_wrong)
                            try {
                                // If composeView is null no snackbar is shown. Any exception while
                                // showing it is printed and swallowed, so clearCardAction below
                                // still runs.
                                fragment.composeView?.let { fragment.showSnackbar(it, message) }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            fragment.viewModel.clearCardAction()
                        }

                        else -> {
                            // no-op
                        }
                    }
                }
            }
        }
    }
}
