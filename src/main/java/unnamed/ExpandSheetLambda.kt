/*
 * Moves a sheet toward partial expansion only when its swipe state accepts that target value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExpandSheetLambda(val sheetState: SheetState, val scope: CoroutineScope) : Function0<Boolean> {
    override operator fun invoke(): Boolean {
        if (sheetState.swipeState.confirmValueChange(SheetValue.PartiallyExpanded)) {
            // The animation runs in the given scope, so this call returns without waiting for it.
            scope.launch {
                sheetState.partialExpand()
            }
        }
        // Returns true even when the change is refused.
        return true
    }
}
