/*
 * Re-enters LoginUtil.registerDevice after each resumption, storing the result and calling it
 * again with null arguments and this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of LoginUtil.registerDevice between resumptions.
class RequestContinuation(
    val loginUtil: LoginUtil,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var token: String? = null
    var savedPushNotificationStatus: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        savedPushNotificationStatus = result
        // OR with Int.MIN_VALUE sets only the sign bit and keeps the lower bits of label.
        label = label or Int.MIN_VALUE
        return loginUtil.registerDevice(null, null, this)
    }
}
