/*
 * Continuation state for the suspending PollingTask.poll. On resume it stores the result, flags
 * the label, and re-enters poll with this continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SyncContinuation(
    val repo: PollingTask,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {

    var repositoryRef: PollingTask? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return repo.poll(null, this)
    }
}
