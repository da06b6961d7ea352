/*
 * Asks the repository to email a quiz report and publishes the result as a card action. The
 * loading flag and loading action state are set, and the change is logged, before the call
 * suspends. That way observers show progress while the request runs, and emitCardActionResult then
 * replaces that state with the outcome.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import timber.log.Timber

internal class SendQuizEmailReportCoroutine(private val viewModel: CardDetailViewModel, private val quizId: String) {

    suspend operator fun invoke() {
        viewModel.setLoading(true)
        val action = CardAction.EmailReportOfQuiz
        viewModel.actionResultState.value = Resource.loading(action)
        Timber.v("${viewModel.logTag}, -> ($action) loading true")
        val result = viewModel.repository.sendQuizEmailReport(quizId)
        CardDetailViewModel.emitCardActionResult(viewModel, result, action)
    }
}
