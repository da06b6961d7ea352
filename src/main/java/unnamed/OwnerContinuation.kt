/*
 * Holds resumption state for the suspending clearNotes call. On resume it stores the result, sets
 * the sign bit of label, and calls clearNotes again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerContinuation(
    val owner: ObservationRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.clearNotes(0L, null, this)
    }
}
