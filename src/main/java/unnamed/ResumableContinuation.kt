/*
 * Holds the suspended state of collectPointers. On resume it stores the result, sets the sign bit
 * of label and calls collectPointers again with itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ResumableContinuation : ContinuationImpl {
    var owner: GestureScope? = null
    var holder: Ref.ObjectRef<*>? = null
    var result: Any? = null
    var label = 0

    constructor(completion: Continuation<Any?>?) : super(completion)
    /**
     * The no-argument constructor always throws.
     */
    constructor() : super(null) {
        throw NullPointerException()
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return collectPointers(null, this)
    }
}
