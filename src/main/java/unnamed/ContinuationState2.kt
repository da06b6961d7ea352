// The continuation base class and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Carries state between resumptions, and invokeSuspend hands this object back to
 * PipelineRunner.proceed.
 */
internal class ContinuationState2(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField var chain: ImagePipeline.Chain? = null
    @JvmField var request: ImageRequestSpec? = null
    @JvmField var options: ImageRequestOptions2? = null
    @JvmField var base: EmptyBase? = null
    @JvmField var items: List<*>? = null
    @JvmField var index = 0
    @JvmField public var count = 0
    @JvmField public var result: Any? = null
    @JvmField public var label = 0

    // Always throws before the base class is set up.
    constructor() : this(throw NullPointerException())

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the resumed value and sets the sign bit of label before re-entering proceed.
        this.result = result.value
        label = label or Int.MIN_VALUE
        return PipelineRunner.proceed(null, null, null, null, this)
    }
}
