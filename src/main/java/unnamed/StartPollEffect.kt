/*
 * Sets the view model's cardAction to null first, then calls onStart only when the result's data
 * is CardAction.StartPoll.
 */
package unnamed

import androidx.compose.runtime.State
import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import kotlinx.coroutines.CoroutineScope

class StartPollEffect(
    private val viewModel: PollCardViewModel,
    private val result: State<Resource<CardAction>?>,
    private val onStart: () -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        viewModel.cardAction.value = null

        if (result.value?.data == CardAction.StartPoll) {
            onStart()
        }
    }
}
