@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendingCallContinuation(val owner: ContinuationHost, continuation: ContinuationImpl?) : ContinuationImpl(continuation) {

    /**
     * These fields carry the suspended call's state between owner.process and its resumption.
     */
    var state: ContinuationHost.State? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        result = obj.value
        // The high bit marks the call as resumed for the owner's state machine.
        label = label or Int.MIN_VALUE
        // Re-enters owner.process with this continuation so it sees the stored result and label.
        return owner.process(null, this)
    }
}
