@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of RetryRunner.run: saved locals, last result and resume label.
class RetryContinuation4(val owner: RetryRunner, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var pendingSource: RetryRunner? = null
    var startTime = 0L
    /**
     * Holds success(null) until the first resume stores the real result.
     */
    var lastResult: Result<Any?> = Result.success(null)
    var resumeFlags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        lastResult = result
        // The sign bit marks this continuation as being resumed.
        resumeFlags = Int.MIN_VALUE or resumeFlags
        // Re-enters RetryRunner.run with this continuation, so run restores pendingSource,
        // startTime and lastResult from its fields.
        return (RetryRunner::run as (RetryRunner, Long, Any?, Continuation<Any?>) -> Any?)(owner, 0L, null, this)
    }
}
