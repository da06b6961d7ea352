/*
 * Continuation for PollingTask.execute: each resume stores the value in lastResult, sets label's
 * sign bit and calls execute again with null and this continuation. The result and owner fields
 * are not touched here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendStateMachine2(
    val outer: PollingTask,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var owner: EventRecord2? = null
    var lastResult: Result<Any?> = Result.success(null)
    var label: Int = 0

    /** Resumes [PollingTask.execute] with this continuation. */
    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.lastResult = value
        this.label = this.label or Int.MIN_VALUE
        return outer.execute(null, this)
    }
}
