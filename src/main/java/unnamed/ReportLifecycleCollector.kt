/*
 * Handles the report screen's card action results while the fragment is at least STARTED.
 * repeatOnLifecycle keeps collect suspended until the lifecycle is destroyed. It restarts
 * collection on each start and cancels it on stop. Success shows a confirmation snackbar and pops
 * back for a reported comment or content. Error shows a generic snackbar. Both clear the action so
 * a restart does not handle it twice.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.socialactions.LXPReportFragment
import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import unnamed.FragmentUtils.showSnackbar
import unnamed.FragmentUtils.showSnackbarRes

class ReportLifecycleCollector(private val fragment: LXPReportFragment) {

    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                fragment.viewModel
                    .cardAction.collectLatest {
                        when (it?.status) {
                            ResultStatus.SUCCESS -> {
                                when (it.data) {
                                    CardAction.ReportComment -> {
                                        fragment.showSnackbarRes(fragment.rootView, R.string.res_comment_report_success)
                                        fragment.findNavController().popBackStack()
                                    }
                                    CardAction.ReportContent -> {
                                        fragment.showSnackbarRes(fragment.rootView, R.string.res_content_report_success)
                                        // A content report also posts an empty result under
                                        // report_success_key to the activity's fragment manager. A
                                        // null activity skips this but still pops back.
                                        fragment.activity?.supportFragmentManager?.setFragmentResult(
                                            "report_success_key",
                                            bundleOf()
                                        )
                                        fragment.findNavController().popBackStack()
                                    }
                                    else -> {}
                                }
                                fragment.viewModel.clearCardAction()
                            }
                            ResultStatus.ERROR -> {
                                val msg = fragment.getString(R.string.login_something_went_wrong)
                                try {
                                    fragment.showSnackbar(fragment.rootView, msg)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                fragment.viewModel.clearCardAction()
                            }
                            // Loading and null do nothing and leave the action uncleared.
                            ResultStatus.LOADING -> {
                            }
                            null -> {}
                        }
                    }
            }
        }
    }
}
