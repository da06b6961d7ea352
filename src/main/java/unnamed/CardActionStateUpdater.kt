package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import kotlinx.coroutines.flow.update

/* Puts the UI state into an "UNKNOWN" error that carries the card action. */
class CardActionStateUpdater(
    private val viewModel: PollCardViewModel,
    private val cardAction: CardAction
) {
    suspend operator fun invoke() {
        // The previous state is ignored, so any earlier data or error is overwritten.
        viewModel.mutableUiState.update {
            Resource.error("UNKNOWN", cardAction)
        }
    }
}
