/*
 * Holds a paused animateToZero call on a FloatAnimatable. The owner, transform, onComplete and
 * progress fields keep its data while it waits. Resuming records the result, sets the sign bit of
 * stateFlags and calls animateToZero again with this object, passing null for the other two
 * arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendingCallState(private val owner2: FloatAnimatable, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var owner: FloatAnimatable? = null
    var transform: Function<*>? = null
    var onComplete: (() -> Unit)? = null
    var progress: Float = 0f
    var result: Result<Any?> = Result.success(null)
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateFlags = stateFlags or Int.MIN_VALUE
        return owner2.animateToZero(null, null, this)
    }
}
