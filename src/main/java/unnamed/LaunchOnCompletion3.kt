/*
 * When invoked, launches the observation refresh in the given scope. Once that job ends, whether
 * it completes, fails or is cancelled, it runs DispatchLambda5 with the repository and state.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchOnCompletion3(
    private val scope: CoroutineScope,
    private val repository: ScreenSyncRepository,
    private val state: MutableState3
) : Function0<Unit> {
    override fun invoke() {
        scope.launch(block = ObservationRefreshSuspendLambda(repository, null)).invokeOnCompletion(DispatchLambda5(0, repository, state))
    }
}
