/*
 * Continuation frame for MutexGuard.runGuarded that keeps value, mutex, the resume result and the
 * state label across a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class SuspendState(
    private val outer: MutexGuard,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var value: Any? = null
    var mutex: Mutex? = null
    var result: Any? = null
    var labelState: Int = 0

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        // Stores the raw result so runGuarded can read it when it is re-entered.
        this.result = obj.value
        // high bit marks a resumed call
        this.labelState = this.labelState or Int.MIN_VALUE
        // runGuarded is called again with this same frame, so its stored fields carry over into
        // the resumed call.
        return outer.runGuarded(this)
    }
}
