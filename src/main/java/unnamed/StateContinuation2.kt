/*
 * Holds the resumption state of a suspended post-fling dispatch. When resumed, it stores the
 * value, marks the label and calls dispatchPostFling again on the same dispatcher, passing 0L
 * twice and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateContinuation2(
    @JvmField val nestedScrollDispatcher: NestedScrollDispatcher,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the suspending call that it is being resumed.
        this.label = this.label or Int.MIN_VALUE
        return nestedScrollDispatcher.dispatchPostFling(0L, 0L, this)
    }
}
