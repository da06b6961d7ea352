/*
 * Turns the current card-action result into UI effects when invoked: an error shows a short
 * snackbar, and a success whose data is StartQuiz or RetakeQuiz calls onComplete. Each of these
 * two cases then sets the view model's cardActionFlow to null inside the same coroutine.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResultActionLambda(
    private val scope: CoroutineScope,
    private val resultState: State<Resource<CardAction>?>,
    private val messenger: SnackbarHostState,
    private val message: String,           // fallback when the result carries no message
    private val viewModel: LxpQuizCardViewModel,
    private val onComplete: () -> Unit
) : () -> Unit {

    override fun invoke() {
        when (resultState.value?.status) {
            ResultStatus.ERROR   -> scope.launch {
                messenger.showSnackbar(
                    resultState.value?.message ?: message,
                    duration = SnackbarDuration.Short
                )
                // showSnackbar suspends until the snackbar is dismissed, so the flow is cleared
                // only after that.
                viewModel.cardActionFlow.value = null
            }

            ResultStatus.SUCCESS -> scope.launch {
                when (resultState.value?.data) {
                    CardAction.StartQuiz  -> onComplete()
                    CardAction.RetakeQuiz -> onComplete()
                    else -> Unit
                }
                viewModel.cardActionFlow.value= null
            }

            else -> Unit               // no result or another status
        }
    }
}
