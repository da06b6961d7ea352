/*
 * Holds an active run, pairing an InputMode with its Job, in an atomic reference next to a Mutex;
 * runInScope runs the block inside a new coroutine scope through GuardedRunBlock with
 * InputMode.Default.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex

class MutexGuardedJobHolder {
    val activeRun = AtomicReference<ActiveRun?>(null)
    val mutex = Mutex()

    class ActiveRun(val dispatcher: InputMode, val job: Job)

    companion object {
        @JvmStatic
        suspend fun runInScope(holder: MutexGuardedJobHolder, block: suspend () -> Any?): Any? {
            val priority = InputMode.Default
            return coroutineScope(GuardedRunBlock(priority, holder, block, null))
        }
    }
}
