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
        // Both a detached fragment (null context) and no network show the offline message instead
        // of sending a report.
        if (context != null && Util.isNetworkAvailable(context)) {
            // With anonymous enabled, contentId is sent as a comment report. Otherwise contentType
            // is sent as the card id.
            if (fragment.anonymousEnabled.value) {
                val viewModel = fragment.viewModel
                val commentId = fragment.contentId.value
                viewModel.viewModelScope
                    .launch(Dispatchers.IO, block = CommentReportJob(viewModel, reason, commentId, null))
            } else {
                val viewModel = fragment.viewModel
                val cardId = fragment.contentType.value
                val requiredContext = fragment.requireContext()
                viewModel.viewModelScope
                    .launch(Dispatchers.IO, block = CardReportJob(viewModel, reason, cardId, requiredContext, null))
            }
        } else {
            FragmentMessages.showMessage(fragment, R.string.you_re_currently_offline)
        }
    }
}
