/*
 * Reports a card with a chosen reason through the view model's repository. It publishes loading,
 * then success or error, on the view model's card action state.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction

class SubmitCardReportCoroutine(private val viewModel: SocialActionViewModel, private val reasonKey: String, private val contentId: String, private val context: Context) {
    /**
     * Submits card report.
     */
    suspend fun submit() {
        viewModel.cardActionState.emit(Resource.loading(CardAction.ReportContent))
        // Get key from value
        val reasonId = viewModel.reportOptions.firstOrNull { reason -> reason.second == reasonKey.trim() }?.first ?: reasonKey
        val result = viewModel.detailViewRepository.reportCard(contentId, reasonId)
        // Any status other than SUCCESS counts as an error, reported with the error's name or a
        // localized generic message.
        when (result.status) {
            ResultStatus.SUCCESS -> {
                // Emit success state.
                viewModel.cardActionState.emit(Resource.success(CardAction.ReportContent))
            }
            else -> {
                // Emit error state.
                viewModel.cardActionState.emit(Resource.error(result.error?.name ?: context.resources.getString(R.string.login_something_went_wrong), CardAction.ReportContent))
            }
        }
    }
}
