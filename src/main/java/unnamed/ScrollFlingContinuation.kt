/*
 * Holds the suspended state of a suspend call into i.a: the controller and valueRef fields keep
 * values that are needed after resumption, and label records where execution resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.i
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ScrollFlingContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var controller: ScrollableController? = null
    var valueRef: Ref.FloatRef? = null
    var result: Any? = null
    var label: Int = 0

    // This constructor is never meant to be used
    constructor() : this(throw NullPointerException())

    public final override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks the label so that i.a, called again with this continuation,
        // can tell a resumption from a fresh call.
        this.label = this.label or Int.MIN_VALUE
        return i.a(null, 0L, this)
    }
}
