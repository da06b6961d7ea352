/*
 * Keeps the suspended locals and state label of MemoryCacheService.execute; on resume it stores
 * the result, sets the label's sign bit, and calls execute again with null, 0 and itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendResumeContinuation(
    val owner: MemoryCacheService,
    impl: ContinuationImpl?,
) : ContinuationImpl(impl) {

    var source: MemoryCacheService? = null
    var delegate: RequestDelegate? = null
    var config: ImageRequest? = null
    var holder: EmptyBase? = null
    var handle: DrawableResult2? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        return owner.execute(null, 0, this)
    }
}
