/*
 * Continuation that resumes CustomSmartCardPagingSource.load: invokeSuspend stores the result,
 * sets the label's sign bit, then calls load again, passing itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OuterSuspendContinuation(private val outer: CustomSmartCardPagingSource, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    var owner: CustomSmartCardPagingSource? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return outer.load<Long>(null, this)
    }
}
