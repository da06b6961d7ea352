/*
 * Holds the resumption state of a suspended network call: the value it resumes with, a call
 * factory and a step label. When resumed, it stores the value, marks the label and re-enters
 * NetworkCalls.execute, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import okhttp3.Call

class NetworkCallContinuation<T>(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var callFactory: Call.Factory? = null

    @JvmField
    var resultValue: Any? = null

    @JvmField
    var label: Int = 0

    constructor() : this(null) {
        throw NullPointerException()
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.resultValue = result.value
        // The sign bit tells the suspending call that it is being resumed.
        this.label = this.label or Int.MIN_VALUE
        return NetworkCalls.execute(null, null, null, this)
    }
}
