/*
 * Continuation object that holds the suspended locals of ProcessingRepository.process between
 * suspension points. Each resume stores the incoming result, sets the resumed flag on label and
 * calls process again with null arguments, passing this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContinuationState(
    val repository: ProcessingRepository,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var savedRepository: ProcessingRepository? = null
    var request: TypeRegistry? = null
    var type: LoadRequest? = null
    var target: Any? = null
    var baseTarget: ImageRequestOptions2? = null
    var key: EmptyBase? = null
    var enableParallelDecoding: LoadOptions? = null
    var index: Int = 0
    var result: Result<Any?>? = null
    /**
     * Int.MIN_VALUE is only the sign bit, so OR-ing it leaves the lower bits intact; for example,
     * label 1 keeps its 1 alongside the flag.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the continuation as resumed before re-entering process.
        label = label or Integer.MIN_VALUE
        return repository.process(null, null, null, null, null, this)
    }
}
