/*
 * Stores the resumed result, sets the sign bit of label, then hands itself back to
 * owner.awaitResult and returns what that call returns.
 */
package unnamed

import kotlin.coroutines.Continuation

class ResumableCallContinuation(
    @JvmField val owner: CancellableState<Any?>,
    completion: Continuation<Any?>?
) {
    @JvmField
    var holder: CancellableState<*>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        val instances = CancellableState.instances
        return owner.awaitResult(this)
    }
}
