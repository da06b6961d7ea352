/*
 * Continuation frame that stores the resumed result and re-enters
 * StatusErrorMapper.resolveResponse with itself; the suppression lets it extend the internal
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of the suspending [StatusErrorMapper.resolveResponse] call.
 */
class ResponseContinuation<S : Any>(
    val environment: StatusErrorMapper,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its low bits, before resolveResponse is re-entered
        // with null and this frame.
        label = label or Int.MIN_VALUE
        return environment.resolveResponse(null, this)
    }
}
