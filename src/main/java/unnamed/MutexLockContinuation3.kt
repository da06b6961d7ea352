/*
 * Saves the suspended state of LockScope.lock, including its locals, loop index, count and the
 * mutex, in these fields between suspensions. label records where execution resumes. When the
 * awaited result arrives, invokeSuspend stores it, marks the label and calls LockScope.lock again
 * with this frame, so lock continues from the saved state rather than starting over.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

// Holds the suspended state of LockScope.lock
class MutexLockContinuation3(
                                                          val owner: LockScope<Any?, Any?>,
                                                          continuation: Continuation<MutexLockContinuation3>?
) : ContinuationImpl(continuation as Continuation<Any?>?) {
    var label : Int = 0
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedThird: Any? = null
    var savedFourth: Any? = null


    var savedFifth: Any? = null
    var savedSixth: Any? = null
    var savedSeventh: Any? = null
    var savedEighth: Any? = null
    var savedNinth: Any? = null
    var savedTenth: Any? = null
    var mutex: Mutex? = null


    var savedIndex: Int = 0
    var savedCount: Int = 0
    var result: Any? = null


    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit tells LockScope.lock that this frame is being resumed, not newly
        // created.
        label = label or Int.MIN_VALUE
        // The other two arguments are null because lock reads its state from this frame.
        return LockScope.lock(
            owner,
            null,
            null,
            this
        )
    }

}
