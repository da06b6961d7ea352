/*
 * Shows a short snackbar when an EmailReportOfQuiz action finishes, then clears the view model's
 * actionResultState so the same result is not shown again. The status is checked at once, but the
 * snackbar and the clearing run in a coroutine on scope. The state is cleared only after
 * showSnackbar returns, which happens once the snackbar is dismissed or times out.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CardActionLauncher(
    private val state: Resource<CardAction>?,
    private val scope: CoroutineScope,
    private val repository: SnackbarHostState,
    private val fallbackTitle: String,
    private val viewModel: CardDetailViewModel,
    private val contentId: String
) {
    fun execute() {
        when (state?.status) {
            ResultStatus.ERROR -> {
                // An error for any other action is ignored and actionResultState is left
                // unchanged; when the error has no message, fallbackTitle is shown instead.
                if (state.data == CardAction.EmailReportOfQuiz) {
                    scope.launch {
                        repository.showSnackbar(
                            state.message ?: fallbackTitle,
                            duration = SnackbarDuration.Short
                        )
                        viewModel.actionResultState.value = null
                    }
                }
            }

            ResultStatus.SUCCESS -> {
                scope.launch {
                    if (state.data == CardAction.EmailReportOfQuiz) {
                        // On success the snackbar text is contentId, not a message from the
                        // result.
                        repository.showSnackbar(contentId, duration = SnackbarDuration.Short)
                        viewModel.actionResultState.value = null
                    }
                }
            }

            // LOADING, a null state and a null status all do nothing.
            ResultStatus.LOADING -> Unit
            null -> Unit
        }
    }
}
