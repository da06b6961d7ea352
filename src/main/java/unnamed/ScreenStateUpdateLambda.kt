package unnamed

import kotlinx.coroutines.flow.update

/**
 * Replaces the model's current state with the received one.
 */
class ScreenStateUpdateLambda(private val model: ScreenModel) {
    suspend operator fun invoke(state: ScreenState) {
        // Updates the flow held in stateFlow's current value, not stateFlow itself.
        model.stateFlow.value.update { state }
    }
}
