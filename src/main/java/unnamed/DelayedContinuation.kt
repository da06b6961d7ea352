/*
 * Holds a suspended dispatchPreFling call's result and label; on resume it sets label's sign bit
 * and re-enters dispatchPreFling with 0 and itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation holding the state of a suspended [FlingDispatcher.dispatchPreFling] call.
 */
class DelayedContinuation(
    val owner: FlingDispatcher,
    delegate: ContinuationImpl
) : ContinuationImpl(delegate) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = this.label or Int.MIN_VALUE
        return owner.dispatchPreFling(0.toLong(), this)
    }

}
