/*
 * Resume point for SearchViewModel.loadAuthorFilter: it stores the result and re-enters that
 * function. The suppression allows access to Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation13(
    private val searchViewModel: SearchViewModel,
    continuation: ContinuationImpl,
    ) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit follows the coroutine convention that marks this continuation as
        // resumed rather than newly created.
        label = label or Int.MIN_VALUE
        return SearchViewModel.loadAuthorFilter(searchViewModel, null, this)
    }
}
