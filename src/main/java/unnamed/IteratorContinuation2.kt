/*
 * Continuation frame for a suspending routine in HexAndCoroutineUtils. It holds the label, the
 * last result, an iterator and the current element across suspensions, and resuming re-enters
 * runAllSuspending with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class IteratorContinuation2<T>(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label = 0

    var result: Any? = null
    var iterator: Iterator<T>? = null
    var current: Serializable? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return HexAndCoroutineUtils.runAllSuspending(null, null, this)
    }
}
