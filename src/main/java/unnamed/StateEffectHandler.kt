/*
 * Dispatches a card-action result by its status: ERROR launches SnackbarErrorEffect, SUCCESS
 * launches StartPollEffect, and a null result or any other status does nothing.
 */
package unnamed

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StateEffectHandler(
    private val scope: CoroutineScope,
    private val result: State<Resource<CardAction>?>,
    private val snackbarHostState: SnackbarHostState,
    private val message: String,
    private val viewModel: PollCardViewModel,
    private val onStart: () -> Unit
) {
    suspend fun run() {
        when (result.value?.status) {
            ResultStatus.ERROR -> {
                // The work is launched into the passed scope instead of running inline, so it is
                // not cancelled along with the caller's coroutine, as happens when PollContent's
                // LaunchedEffect restarts on a new result.
                scope.launch {
                    SnackbarErrorEffect(
                        snackbarHostState,
                        message,
                        viewModel,
                        result
                    ).run(scope)
                }
            }

            ResultStatus.SUCCESS -> {
                scope.launch {
                    StartPollEffect(viewModel, result, onStart)
                        .run(scope)
                }
            }

            else -> {} // no-op
        }
    }
}
