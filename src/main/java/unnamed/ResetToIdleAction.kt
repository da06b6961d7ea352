/*
 * Resets the controller first, then sets the text-menu state to IdleState.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function0

class ResetToIdleAction(
    val state: TextMenuCallbacks,
    val controller: ScreenController
) : Function0<Unit> {
    override fun invoke(): Unit {
        controller.reset()
        state.state.value = TextMenuCallbacks.Status2.IdleState
        return Unit
    }
}
