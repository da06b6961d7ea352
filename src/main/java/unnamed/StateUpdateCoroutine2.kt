package unnamed

import kotlinx.coroutines.flow.update

class StateUpdateCoroutine2(private val _cardState: SmartCardViewModel) {

    suspend operator fun invoke(state: ChannelUiState) {
        val mutableViewState = _cardState.onAction
        // The new state replaces the current value whatever it held.
        mutableViewState.update {
            state
        }
    }
}
