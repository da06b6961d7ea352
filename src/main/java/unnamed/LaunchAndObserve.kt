/*
 * Each invocation launches SyncForOnly on the given scope. It attaches SyncCompletionCallback,
 * which runs once that job finishes, fails or is cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchAndObserve(
    private val scope: CoroutineScope,
    private val syncRepository: SyncRepository,
    private val completionFlag: MutableValue<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            syncRepository.SyncForOnly()
        }.invokeOnCompletion(SyncCompletionCallback(syncRepository, completionFlag))
    }
}
