/*
 * Binds a Job to a Lifecycle: start adds this as an observer, complete removes it, and a destroy
 * event cancels the job. runSuspend awaits a started lifecycle, passing through
 * COROUTINE_SUSPENDED and otherwise returning Unit.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Job
import androidx.lifecycle.Lifecycle

class LifecycleJobHandle(
    val lifecycle: Lifecycle,
    val job: Job,
) : RequestDelegate, DefaultLifecycleCallbacks {

    override fun start() {
        lifecycle.addObserver(this)
    }

    override fun complete() {
        lifecycle.removeObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        job.cancel()
    }

    override fun runSuspend(rc: SuspendResumeContinuation): Any? {
        val result = LifecycleAwaiter.awaitStarted(lifecycle, rc)
        if (result === COROUTINE_SUSPENDED) return result
        return Unit
    }
}
