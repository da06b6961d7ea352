/*
 * Continuation that stores the resumed result, sets the sign bit of label, and re-enters
 * SearchViewModel.loadTypeFilter with itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadContinuation4(
    val repository: SearchViewModel,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(o: Result<Any?>): Any? {
        result = o
        // The set top bit lets loadTypeFilter tell this resumed continuation apart from a fresh
        // call.
        label = label or Int.MIN_VALUE
        return repository.loadTypeFilter(null, this)
    }
}
