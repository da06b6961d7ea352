/*
 * On resume it stores the result, sets the label's sign bit to mark the call as a resumption, and
 * re-enters archiveAllCheckIns with itself as the continuation.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendingCallContinuation2(
    val owner: CheckInsViewModel,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var flow: CheckInsUiState? = null
    var result: Any? = null
    var label: Int = 0
    var current: CheckInsViewModel? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result

        // Set bit at position 31 (0x80000000) for coroutine resume tracking
        val newLabel = label or Integer.MIN_VALUE
        label = newLabel

        return owner.archiveAllCheckIns(null, this)
    }
}
