/*
 * Holds the continuation state for LoginActivity.login. Its fields keep values across suspension.
 * On resume, invokeSuspend stores the result and re-enters login with this continuation. The
 * file-level suppression allows use of internal coroutine classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.zalnovik.learning.login.LoginActivity
import com.zalnovik.learning.models.User
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LoginContinuation(
    val activityRef: LoginActivity,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    var savedActivity: LoginActivity? = null
    var label = 0
    var firstValue: String? = null
    var secondValue: String? = null
    var currentUser: User? = null
    var resultValue: Result<Any?>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        resultValue = result
        // Marks the continuation as resumed before re-entering the suspended login call.
        label = label or Int.MIN_VALUE
        // This returns COROUTINE_SUSPENDED if login suspends again, or otherwise returns its
        // result.
        return (suspend { LoginActivity.login(activityRef, null) }).startCoroutineUninterceptedOrReturn(this)
    }

}
