/*
 * Wraps a focus target node as a no-argument callback that calls K1 on it.
 */
package unnamed

import androidx.compose.ui.focus.FocusTargetNode

class FocusRequestAction(
    private val node: FocusTargetNode
) : Function0<Unit> {
    override fun invoke() {
        node.K1()
    }
}
