/*
 * Keeps a LockFunction call's state across suspensions: its owner, mutex, value and index.
 * invokeSuspend stores the resumed result and calls the owner's invoke again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class MutexLockContinuation4(
    private val owner: LockFunction<Any?, Any?>,
    impl: Continuation<Any?>?
) : ContinuationImpl(impl) {
    var result: Any? = null
    var label: Int = 0
    var savedOwner: LockFunction<Any?, Any?>? = null
    var mutex: Mutex? = null
    var savedValue: Any? = null
    var savedIndex: Int = 0

    override fun invokeSuspend(overloadedFormat: Result<Any?>): Any? {
        this.result = overloadedFormat
        // Sets the top bit of label, marking this call as a resumption.
        label = label or Int.MIN_VALUE

        return owner.invoke(0, null, this)
    }
}
