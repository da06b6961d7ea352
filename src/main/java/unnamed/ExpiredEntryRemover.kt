/*
 * Three-argument drag callback that forwards only the current delta to the listener's consumer;
 * the previous delta and the packed offset do not affect it.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ExpiredEntryRemover(listener: DragOffsetListener) :
    Lambda<Unit>(3),
    Function3<DragDelta, DragDelta, PackedOffset, Unit> {
    val listener: DragOffsetListener

    init {
        this.listener = listener
    }

    override fun invoke(previous: DragDelta, current: DragDelta, packedOffset: PackedOffset) {
        packedOffset.packedValue
        val listener: DragOffsetListener = listener
        // The consumer is read from the listener on each call, not captured at construction.
        val consumer: DragOffsetConsumer = listener.consumer
        consumer.onDragDelta(current.delta)
    }
}
