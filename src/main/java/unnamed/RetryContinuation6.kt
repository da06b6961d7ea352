/*
 * Continuation for RetryHandler.retry holding fields that retry can fill; on resume it records the
 * result, sets the sign bit of state and calls retry again with itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RetryContinuation6(
    val outer: RetryHandler,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    var cache: RetryHandler? = null

    var items: List<*>? = null
    var startTime: Long = 0
    var flag = false
    var result: Any? = null
    var state = 0

    override fun invokeSuspend(o: Result<Any?>): Any? {
        result = o
        state = state or Int.MIN_VALUE
        return outer.retry(0, this)
    }
}
