/*
 * Keeps the resume label, last result and a saved owner slot of a suspended
 * ContinuationOwner.execute call; on resumption it records the result, marks the label and calls
 * owner.execute with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Suspension state of [ContinuationOwner.execute]. */
class OwnerResumeContinuation(@JvmField val owner: ContinuationOwner<Any?>, continuation: ContinuationImpl?) :
    ContinuationImpl(continuation) {
    @JvmField var savedOwner: ContinuationOwner<*>? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.execute(this)
    }
}
