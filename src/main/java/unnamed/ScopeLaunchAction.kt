/*
 * Each call launches a new coroutine that runs FlowCollectLambda for the sheet. Once that
 * coroutine completes, fails or is cancelled, SheetCompletionHandler receives the sheet and
 * scheduleForAllState.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScopeLaunchAction(
    @JvmField val scope: CoroutineScope,
    @JvmField val sheetState: SheetController,
    @JvmField val scheduleForAllState: StateHolder<Boolean>,
) : () -> Unit {

    override fun invoke() {
        val sheet = sheetState
        val collectLambda = FlowCollectLambda(sheet, null)
        scope.launch(block = collectLambda)
            .invokeOnCompletion(SheetCompletionHandler(sheet, scheduleForAllState))
    }
}
