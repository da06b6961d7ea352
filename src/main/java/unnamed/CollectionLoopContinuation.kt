/*
 * Keeps the suspended locals and state label of ChannelCardsPagingSource.load; on resume it stores
 * the result, sets the label's sign bit, and re-enters load with a null argument and itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class CollectionLoopContinuation(
    val owner: ChannelCardsPagingSource,
    impl: ContinuationImpl?,
) : ContinuationImpl(impl) {

    var source: ChannelCardsPagingSource? = null
    var set: Resource? = null
    var collection: Collection<*>? = null
    var iterator: Iterator<*>? = null
    var collected: Collection<*>? = null
    var index: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        return owner.load(null, this)
    }
}
