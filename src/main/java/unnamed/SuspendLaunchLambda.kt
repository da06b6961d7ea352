/*
 * A suspend lambda that ignores its scope and suspends on the sheet state's execute call.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendLaunchLambda(private val viewModel: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.execute()
    }
}
