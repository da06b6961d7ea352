/*
 * Continuation that stores the result of a suspended step and calls InfluencerPagingSource.load
 * again with itself, so that load resumes from label and the saved fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendCallbackContinuation(
    val outer: InfluencerPagingSource,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var owner: InfluencerPagingSource? = null
    var index: Int = 0
    var pageIndex: Int = 0
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return outer.load(null, this)
    }
}
