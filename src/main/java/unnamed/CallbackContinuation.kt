/*
 * Holds the suspended state of CommentsPagingSource.load between resumptions; on resume it stores
 * the result, sets the sign bit of labelBits and calls load again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/* Continuation state for CommentsPagingSource.load. */
class CallbackContinuation(
    val owner: CommentsPagingSource,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var labelBits: Int = 0
    var index: Int = 0
    var source: CommentsPagingSource? = null
    var lastInput: Any? = null

    override fun invokeSuspend(`result`: Result<Any?>): Any? {
        lastInput = `result`
                    labelBits = labelBits or Integer.MIN_VALUE
                    return owner.load(null, this)
    }
}
