/*
 * Continuation for a tap-gesture coroutine. On resume it stores the result, sets the sign bit of
 * label, and calls processTapGesture again with itself.
 */
package unnamed

class SuspendContinuation : kotlin.coroutines.jvm.internal.ContinuationImpl {
    var label = 0
    var result: Any? = null
    var state: GestureScope? = null
    var owner: ExpirationChecker? = null
    constructor() : super(null) {
        throw NullPointerException()
    }
    constructor(completion: kotlin.coroutines.Continuation<Any?>?) : super(completion)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return CoroutineGestureHelper.processTapGesture(null, null, null, null, this)
    }
}
