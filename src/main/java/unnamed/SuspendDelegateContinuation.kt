/*
 * Holds resume state for a suspended load: invokeSuspend stores the result, sets the sign bit of
 * resultFlags and calls load(null) on the owner again.
 */
package unnamed

class SuspendDelegateContinuation(private val owner: GoalCommentsPageSource) {
    var savedOwner: GoalCommentsPageSource? = null
    var label: Int = 0
    var result: Any? = null
    var resultFlags: Int = 0
    suspend fun invokeSuspend(d: Any?): Any? {
        this.result = d
        this.resultFlags = this.resultFlags or Int.MIN_VALUE
        return owner.load(null)
    }
}
