/*
 * Submits a report with the given reason when a context exists and the network is available, and
 * otherwise shows an offline toast. anonymousEnabled picks ReportCommentJob with contentId or
 * SubmitCardReportCoroutine with contentType. Both run on Dispatchers.IO in the view model's
 * scope, so they are cancelled when the view model is cleared.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.socialactions.LXPReportFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class ReportSubmitAction(
    val fragment: LXPReportFragment
) : (String) -> Unit {

    override fun invoke(reason: String) {
        val context = fragment.context
        if (context != null && context.isNetworkAvailable()) {
            if (fragment.anonymousEnabled.value) {
                val viewModel = fragment.viewModel
                val commentId = fragment.contentId.value
                viewModel.viewModelScope
                    .launch(Dispatchers.IO) { ReportCommentJob(viewModel, reason, commentId).run(this) }
            } else {
                val viewModel = fragment.viewModel
                val cardId = fragment.contentType.value
                // The context is resolved now, before the launch, so the coroutine holds a context
                // even if the fragment detaches later.
                val requiredContext = fragment.requireContext()
                viewModel.viewModelScope
                    .launch(Dispatchers.IO) { SubmitCardReportCoroutine(viewModel, reason, cardId, requiredContext).submit() }
            }
        } else {
            with(FragmentUtils) { fragment.showToastRes(R.string.you_re_currently_offline) }
        }
    }
}
