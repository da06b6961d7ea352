/*
 * Holds a suspended performFling call's long reference, step label and resume result; on resume it
 * stores the result, sets label's sign bit and re-enters performFling with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class LongRefContinuation(
    val owner: ScrollableController,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var longRef: Ref.LongRef? = null
    var label: Int = 0
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return this.owner.performFling(0, this)
    }
}
