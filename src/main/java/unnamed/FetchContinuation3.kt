/*
 * Continuation state for the suspending RetryingFetcher.fetch. It stores the resume result and
 * label, then re-enters fetch with itself so the call picks up where it suspended.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchContinuation3(
    val fetcher: RetryingFetcher,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {

    var savedFetcher: RetryingFetcher? = null
    var request: EventRecord2? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the top bit flags that fetch is being re-entered with this existing
        // continuation.
        this.label = this.label or Integer.MIN_VALUE
        return fetcher.fetch(null, this)
    }
}
