/*
 * Continuation object for a suspending FloatAnimator.animate call. On resume it stores the result,
 * sets the top bit of label, and calls animate again with itself as the continuation.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendCallState(
    val host: FloatAnimator,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return host.animate(null, 0f, this)
    }
}
