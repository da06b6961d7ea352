/*
 * Holds the saved values and resume label of a suspended FloatSuspendOps.runWithFloat call.
 * invokeSuspend stores the resumed result and marks the label, then calls runWithFloat again with
 * null and zero for the other arguments and this object last.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/** Suspension state of [FloatSuspendOps.runWithFloat]. */
class FloatCoroutineState(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField var floatValue: Float = 0f
    @JvmField var target: FloatTarget? = null
    @JvmField var floatRef: Ref.FloatRef? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    constructor() : this(null) {
        throw NullPointerException()
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the top bit of label marks the call below as a resumption of this state.
        label = label or Int.MIN_VALUE
        return FloatSuspendOps.runWithFloat(null, 0f, null, null, null, this)
    }
}
