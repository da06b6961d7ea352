/*
 * Resumes FlowController.execute after a suspension, storing the resumed value and flagging label
 * before re-entering. The suppression lets the file extend the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendCallContinuation5(
    val instance: FlowController,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var owner: FlowController?=null
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit of label while keeping its other bits.
        label = label or (-1 shl 31) // -2147483648
        return instance.execute(this)
    }
}
