/*
 * Predicate on focus target nodes at a fixed index; a null result counts as false.
 */
package unnamed

import androidx.compose.ui.focus.FocusTargetNode

class FocusIndexPredicate(private val index: Int) :
    (FocusTargetNode) -> Boolean {

    override fun invoke(node: FocusTargetNode): Boolean =
        FocusTargetUtils.isFocusableAt(node, index) ?: false
}
