/*
 * Keeps the resume label and last result of a suspended AmplitudeContext.execute call; on
 * resumption it records the result, marks the label and calls execute again with the same owner
 * and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Suspension state of [AmplitudeContext.execute]. */
class OwnerResultContinuation(@JvmField val owner: AmplitudeContext, continuation: ContinuationImpl?) :
    ContinuationImpl(continuation) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return AmplitudeContext.execute(owner, null, this)
    }
}
