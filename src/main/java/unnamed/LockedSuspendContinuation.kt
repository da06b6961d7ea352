/*
 * Holds the suspended state of LockedJobRunner.Handler.handle, keeping the handler, a job and a
 * mutex across suspension points along with the step label and last result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

class LockedSuspendContinuation(
    @JvmField val owner: LockedJobRunner.Handler,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var savedHandler: LockedJobRunner.Handler? = null
    @JvmField
    var job: Job? = null
    @JvmField
    var mutex: Mutex? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the suspend function that it is being resumed
        this.label = this.label or Integer.MIN_VALUE
        // Resumes by calling handle again with a null argument and this object, which carries the
        // step to continue from.
        return owner.handle(null, this)
    }
}
