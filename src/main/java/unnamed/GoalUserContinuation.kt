/*
 * Stores the resume result, sets the top bit of stateVar, and calls outer.deregisterNotifications
 * again with itself as the continuation, so that call resumes with this saved state.
 */
package unnamed

import com.zalnovik.learning.models.User
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GoalUserContinuation(
    private val outer: LoginActivityViewModel, continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    var user: User? = null
    var savedOuter: LoginActivityViewModel? = null
    var result: Any? = null
    var stateVar: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateVar = stateVar or Int.MIN_VALUE
        return outer.deregisterNotifications(null, this)
    }
}
