/*
 * Stores the arguments and resume result of a suspended awaitDragGesture call, and re-enters that
 * function with itself as the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumableCallState(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var firstArg: GestureScope? = null
    var secondArg: Cancellable? = null
    var thirdArg: DragDelta? = null
    var result: Any? = null
    var stateBits = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of stateBits and keeps the lower bits before re-entering.
        this.stateBits = stateBits or Integer.MIN_VALUE
        return CoroutineGestureHelper.awaitDragGesture(null, null, null, this)
    }
}
