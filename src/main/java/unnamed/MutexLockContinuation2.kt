/*
 * Keeps the state of a suspending runLocked call on LockScope, holding the mutex, owner, element
 * and result across suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class MutexLockContinuation(@JvmField val outer: LockScope<Any?, Any?>, completion: ContinuationImpl) : ContinuationImpl(completion) {
    @JvmField var state: Any? = null
    @JvmField var mutex: Mutex? = null
    @JvmField var owner: Any? = null
    @JvmField var element: Any? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit of label is set before runLocked is re-entered with this same object, while
        // the lower bits keep the resume point.
        this.label = this.label or Int.MIN_VALUE
        return outer.runLocked(this)
    }
}
