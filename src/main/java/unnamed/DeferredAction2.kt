/*
 * A no-argument action whose behaviour is fixed by the constructor used. The first constructor
 * stores a context and a search view model, and invoke hands an observation sync action to
 * runWhenOnline. The second stores pending work and a callback, and invoke launches that work in
 * the scope. target and dependency are held as Any and are cast back in invoke according to mode.
 */
package unnamed

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeferredAction2 : () -> Unit {
    // 0: run the sync action once online, 1: launch the work with a completion handler
    private val mode: Int
    private val target: Any
    private val scope: CoroutineScope
    private val dependency: Any

    constructor(context: Context, scope: CoroutineScope, searchViewModel: SearchViewModel) {
        mode = 0
        target = context
        this.scope = scope
        dependency = searchViewModel
    }

    constructor(scope: CoroutineScope, work: PendingWork, callback: WorkCallback) {
        mode = 1
        this.scope = scope
        target = work
        dependency = callback
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                val action = ObservationSyncAction(0, scope, dependency as SearchViewModel)
                runWhenOnline(
                    context = target as Context,
                    action
                )
            }

            else -> {
                val work = target as PendingWork
                // invokeOnCompletion runs the handler when the job ends, whether it completes,
                // fails or is cancelled.
                scope.launch { PendingWorkCoroutine(work)() }
                    .invokeOnCompletion(PendingWorkCompletionHandler(work, dependency as WorkCallback))
            }
        }
    }
}
