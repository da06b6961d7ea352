/*
 * Holds a paused saveTrainingState call on a TrainingOfflineSaver. The owner, key and value fields
 * keep its data while it waits. Resuming stores the result, sets the sign bit of stateFlags and
 * calls saveTrainingState again with this object, passing null for the other two arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ObserveOwnerContinuation(private val saver: TrainingOfflineSaver, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var owner: TrainingOfflineSaver? = null
    var key: String? = null
    var value: String? = null
    var result: Result<Any?> = Result.success(null)
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Or-ing in Int.MIN_VALUE sets only the top bit and leaves the lower bits of stateFlags as
        // they were.
        stateFlags = stateFlags or Int.MIN_VALUE
        return TrainingOfflineSaver.saveTrainingState(saver, null, null, this)
    }
}
