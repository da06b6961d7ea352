package unnamed

import androidx.compose.runtime.MutableState

/**
 * Opens (mode 1) or closes (any other mode) the dialog that [state] shows.
 */
class ScreenUpdateLambda(private val state: MutableState<Boolean>, private val mode: Int) : () -> Unit {
    override fun invoke() {
        state.value = mode == 1
    }
}
