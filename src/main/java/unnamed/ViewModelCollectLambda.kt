/*
 * Coroutine body that suspends until the sheet state finishes animateSheet.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ViewModelCollectLambda(
    val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.animateSheet()
    }
}
