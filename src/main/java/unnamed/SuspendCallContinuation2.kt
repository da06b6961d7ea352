/*
 * Continuation for TaskProducer.load. On resumption it stores the result, sets the label's sign
 * bit and calls load again with itself, so load can tell a resumed call from a fresh one.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation for the suspending [TaskProducer.load] call. */
class SuspendCallContinuation2<T>(
    val owner: TaskProducer,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        val key = TaskProducer.flagKey
        return owner.load(null, null, this)
    }
}
