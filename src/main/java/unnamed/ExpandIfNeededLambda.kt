/*
 * Asks the first sheet state whether a move to Expanded is allowed and, if so, launches expand on
 * the second state in the given scope. It returns true even when the move is refused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ExpandIfNeededLambda(
    private val state: SheetState,
    private val scope: CoroutineScope,
    private val state2: SheetState
) : () -> Boolean {
    override fun invoke(): Boolean {
        if (state.anchoredDraggable.confirmValueChange(SheetValue.Expanded)) {
            scope.launch {
                state2.expand()
            }
        }
        return true
    }
}
