/*
 * Continuation for fetching attempts: on resume it keeps the result, sets the label's top bit, and
 * calls AssessmentViewModel.fetchAttempts again with owner and itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class InvokeSuspendContinuation(
    val owner: AssessmentViewModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return AssessmentViewModel.fetchAttempts(owner, this)
    }
}
