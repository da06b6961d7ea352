/*
 * Holds the resumption state for a suspended call to GestureDetectorUtils.awaitDrag, with fields
 * that keep their values across suspension. invokeSuspend stores the result, sets the top bit of
 * label and calls awaitDrag again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class SuspendingContinuation : ContinuationImpl {
    var dragDelta: DragDelta? = null
    var resultRef: Ref.ObjectRef<*>? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    constructor() : super(null) {
        throw NullPointerException()
    }

    constructor(continuation: Continuation<Any?>?) : super(continuation)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return GestureDetectorUtils.awaitDrag(null, 0L, this)
    }
}
