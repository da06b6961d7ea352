/*
 * Holds the resumed value and a flag word for one suspension of loadProviderFilter, then re-enters
 * that function with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of the suspend [SearchViewModel.loadProviderFilter] call.
 */
class ResultContinuation2(
    val owner: SearchViewModel,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var result2: Any? = null
    var result: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result2 = result.value
        // Sets the sign bit, so for example 0 becomes Integer.MIN_VALUE.
        this.result = this.result or Integer.MIN_VALUE
        return SearchViewModel.loadProviderFilter(owner, null, this)
    }
}
