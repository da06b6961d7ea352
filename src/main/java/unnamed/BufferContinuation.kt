/*
 * Holds the state that SourceBodyReader.useResource keeps while it is suspended: its label, the
 * last result, and the SourceBody and Buffer it works on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import okio.Buffer

/**
 * Suspension state of [SourceBodyReader.useResource].
 */
class BufferContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label = 0
    @JvmField var source: SourceBody? = null
    @JvmField var buffer: Buffer? = null

    constructor() : this(throw NullPointerException())

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the raw result object, as the resumed function reads it
        this.result = result.value
        // The sign bit marks the label as set by a resume. useResource is re-entered with only
        // null and this object, so it must restore everything it needs from these fields.
        this.label = label or Integer.MIN_VALUE
        return SourceBodyReader.useResource(null, this)
    }
}
