package unnamed

import com.zalnovik.learning.models.lxp.common.UserItemUiModel

class FlagDrivenSuspendAction(
    private val state: qA1<UserItemUiModel>,
    private val flow: MutableState3,
) {

    suspend operator fun invoke() {
        // Does nothing unless the flag is exactly true; null or false skip.
        if (flow.value == true) {
            val value = state.b()
            if (value == 0) {
                state.e()
            } else {
                state.f()
            }
        }
    }
}
