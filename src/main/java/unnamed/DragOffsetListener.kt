/*
 * Forwards the raw packed value of each received offset to the consumer.
 */
package unnamed

internal class DragOffsetListener(private val consumer: Cancellable) : (PackedOffset) -> Unit {
    override fun invoke(offset: PackedOffset) {
        consumer.consume(offset.packed)
    }
}
