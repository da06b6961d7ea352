/*
 * Adapts FocusTargetUtils.findFocusTarget to a function type, returning its nullable result
 * unchanged.
 */
package unnamed

import androidx.compose.ui.focus.FocusTargetNode

object FocusTargetGetter : (FocusTargetNode) -> FocusTargetNode? {
    override fun invoke(node: FocusTargetNode): FocusTargetNode? {
        return FocusTargetUtils.findFocusTarget(node)
    }
}
