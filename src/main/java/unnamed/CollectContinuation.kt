/*
 * Continuation for a suspending call on outer.b; each resume stores the value and calls outer.b
 * again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class CollectContinuation(
    val outer: Ff<si2.a>,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    /** Resumes the suspending call on [outer] with this continuation. */
    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.result = value
        // Setting the sign bit marks this entry as a resumption rather than a fresh call.
        this.label = this.label or Int.MIN_VALUE
        return outer.b(null, this)
    }
}
