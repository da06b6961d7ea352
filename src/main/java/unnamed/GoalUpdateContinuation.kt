/*
 * Keeps the state of an updateGoal call across suspension: its two API results, its data and
 * result slots, and a label. invokeSuspend stores the result it receives and re-enters
 * owner.updateGoal, passing itself as the continuation.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class GoalUpdateContinuation(val owner: SocialActionViewModel, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var first: ApiLoadResult<Unit>? = null
    var second: ApiLoadResult<GoalUpdateV3>? = null
    var data: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing Integer.MIN_VALUE sets the sign bit and keeps the low bits, so a label of 1
        // becomes -2147483647.
        this.label = this.label or Integer.MIN_VALUE
        return owner.updateGoal(data = null, continuation = this)
    }
}
