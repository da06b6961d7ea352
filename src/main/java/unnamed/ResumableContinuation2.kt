/*
 * Continuation for a call into CoroutineHelper.execute: each resume stores its result and
 * re-enters execute with this object as the third argument.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumableContinuation2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var result: Any? = null

    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit of label is set on every resume, and the lower bits stay as they are.
        label = label or Int.MIN_VALUE

        return CoroutineHelper.execute(
            null,
            null,
            this
        )
    }
}
