/*
 * Handles fragment results for two screens, chosen by switchId. The value 0 applies comment menu
 * actions on an LXPCommentsFragment, and any other value applies a content filter choice on a
 * LearningsFragment. The fragment is cast to the type that matches switchId, so a wrong pairing
 * throws ClassCastException.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.socialactions.LXPCommentsFragment
import com.zalnovik.learning.models.LearningFilter
import com.zalnovik.learning.transcript.LearningsFragment

class FragmentResultHandler(private val fragment: Fragment, private val switchId: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (switchId) {
            0 -> {
                // The parcelable is read only when BundleChecks.hasArgument returns true for
                // SELECTED_ACTION; otherwise the result is null and nothing happens.
                val result = if (!BundleChecks.hasArgument(bundle, requestKey, "<unused var>", "bundle", "SELECTED_ACTION")) null else {
                    BundleCompat.getParcelable(bundle, "SELECTED_ACTION", CommentsActions::class.java)
                }
                val commentActions = result as CommentsActions?
                if (commentActions != null) {
                    val id = commentActions.id
                    val currentFragment = fragment as LXPCommentsFragment
                    val commentId = commentActions.commentId
                    // An id other than the three below falls through with no effect.
                    when (id) {
                        "menu_delete" -> {
                            val context = currentFragment.context
                            // Deletion is offered only when a context exists and the network is
                            // reachable; a null context also takes the offline toast branch.
                            if (context != null && context.isNetworkAvailable()) {
                                val systemMessageUiUtil = currentFragment.systemMessageUiUtil
                                val contextRequire = currentFragment.requireContext()
                                val title = currentFragment.getString(R.string.delete_action)
                                val message = currentFragment.getString(R.string.res_comment_delete_confirmation)
                                // Confirming runs DeleteCommentAction with the parsed actions, and
                                // cancelling does nothing.
                                val onConfirm = DeleteCommentAction(currentFragment, commentActions)
                                val onCancel = NoOpAction() as () -> Unit
                                systemMessageUiUtil.createAlertDialog(contextRequire, title, message, R.string.confirm, R.string.cancel, onConfirm, onCancel, true)
                            } else { with(FragmentUtils) { currentFragment.showToastRes(R.string.you_re_currently_offline) } }
                        }
                        "menu_report" -> {
                            val controller = currentFragment.findNavController()
                            // Opens the report screen for this comment, always passing true as the
                            // second argument.
                            controller.navigate(ActionLxpCommentsFragmentToLxpCommentReportFragment(commentId, true))
                        }
                        "menu_edit" -> currentFragment.viewModel.editCommentState.value = Triple(commentActions.commentId, commentActions.commentMsg, true)
                    }
                }
            }
            else -> {
                if (BundleChecks.hasArgument(bundle, requestKey, "<unused var>", "result", "key_content_filter")) {
                    // bundle.get returns an untyped value, so the checks against 0, 1 and 2 match
                    // only when filterType was stored as an Int; any other type or value leaves
                    // filterState unchanged.
                    val filterType = bundle.get("filterType")
                    val isAll = filterType == 0
                    val currentFragment = fragment as LearningsFragment
                    if (isAll) {
                        val viewModel = currentFragment.viewModel
                        val filterVm = currentFragment.filterViewModel
                        // For filterType 0 only the training status of the current filter is kept,
                        // wrapped in a new LearningFilter; if there is no filter or no status,
                        // filterState becomes null.
                        viewModel.filterState.value = filterVm.filterLiveData.value?.trainingStatus?.let { LearningFilter(it) }
                    } else if (filterType == 1) {
                        // Types 1 and 2 both copy the whole current filter unchanged.
                        currentFragment.viewModel.filterState.value = currentFragment.filterViewModel.filterLiveData.value
                    } else if (filterType == 2) {
                        currentFragment.viewModel.filterState.value = currentFragment.filterViewModel.filterLiveData.value
                    }
                }
            }
        }
    }
}
