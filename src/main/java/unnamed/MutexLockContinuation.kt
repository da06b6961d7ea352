/*
 * Continuation frame for LockScope.lockSuspend. Its fields keep the lock state, entry and mutex
 * across suspension. invokeSuspend stores the result, sets the sign bit of label, and re-enters
 * lockSuspend with this same frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class MutexLockContinuation(
    @JvmField val owner: LockScope<Any, Any>,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var lockOwnerState: LockScope<*, *>? = null
    @JvmField
    var lockOwner: KeyedLocks.Entry? = null
    @JvmField
    var mutex: Mutex? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.lockSuspend(this)
    }
}
