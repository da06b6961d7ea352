/*
 * Stores each collected value as holder.flingDecay, then runs block with holder.nestedScroll as
 * its receiver.
 */
package unnamed

class ScopedCollectLambda(
    private val holder: ScrollableController,
    private val block: suspend FlowValue.() -> Unit
) {
    suspend fun invoke(collectedValue: FloatMapper) {
        holder.flingDecay = collectedValue
        holder.nestedScroll.block()
    }
}
