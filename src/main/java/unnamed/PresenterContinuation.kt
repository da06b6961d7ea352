/*
 * Holds the suspended state of SearchViewModel.loadLanguageFilter; each resume stores the result,
 * sets the top bit of label and calls loadLanguageFilter again with null and this continuation.
 */
package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PresenterContinuation(val presenter: SearchViewModel, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return presenter.loadLanguageFilter(null, this)
    }
}
