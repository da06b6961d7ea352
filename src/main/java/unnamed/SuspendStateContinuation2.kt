/*
 * Holds a suspended SuspendingWorker.run call's locals between resumptions; on resume it stores
 * the result and re-enters run with itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendStateContinuation2(
    private val owner: SuspendingWorker,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var receiver: SuspendingWorker? = null
    var argument: Any? = null
    var current: WorkItem? = null
    var index: Int = 0
    var count: Int = 0
    var result: Result<Any?> = Result.success(null)
    var label : Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // label's sign bit is set on each resumption before run re-enters.
        label = label or Integer.MIN_VALUE
        return SuspendingWorker.run(owner, null, null, this)
    }
}
