/*
 * Shows the result's message as a short snackbar, or the fallback message when the result's
 * message is null. Once showSnackbar returns after the snackbar is dismissed, it sets the view
 * model's cardAction to null.
 */
package unnamed

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import kotlinx.coroutines.CoroutineScope

class SnackbarErrorEffect(
    private val snackbarHostState: SnackbarHostState,
    private val message: String,
    private val viewModel: PollCardViewModel,
    private val result: State<Resource<CardAction>?>
) {
    suspend fun run(scope: CoroutineScope) {
        val msg = result.value?.message ?: message
        snackbarHostState.showSnackbar(
            message = msg,
            duration = SnackbarDuration.Short
        )
        viewModel.cardAction.value = null
    }
}
