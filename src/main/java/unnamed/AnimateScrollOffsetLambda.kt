/*
 * Runs a fling along the scroller's axis and stores what is left of it in targetRef. It takes the
 * x or y part of initialOffset, orients it, and passes it to flingHandler.fling. The scroll scope
 * it uses converts each delta to an offset and sends it to the FlowValue's performScroll, then
 * converts the consumed amount back. The oriented remainder is packed onto the same axis.
 */
package unnamed

import kotlin.jvm.internal.Ref

class AnimateScrollOffsetLambda(
    private val ownerScroller: ScrollableController,
    private val targetRef: Ref.LongRef,
    private val initialOffset: Long,
) : suspend (FlowValue) -> Unit {
    override suspend fun invoke(scope: FlowValue) {
        val scroller = ownerScroller
        // forwards each delta through the scope, converting it on the way in and out
        val deltaScope = object : ScrollDeltaScope {
            override fun scrollBy(delta: Float): Float {
                val offset = scroller.orientOffset(scroller.toOffset(delta))
                return scroller.orientFloat(scroller.offsetToFloat(scope.performScroll(2, offset)))
            }
        }
        val flingHandler = scroller.flingHandler
        val target = targetRef
        // Read before the fling, so the packed result is built from the value held when the call
        // began.
        val previous = target.element
        val startValue = scroller.orientFloat(
            if (scroller.axis == ScrollAxis.Horizontal) {
                PackedVector.x(initialOffset)
            } else {
                PackedVector.y(initialOffset)
            }
        )
        val remaining = scroller.orientFloat(flingHandler.fling(deltaScope, startValue))
        target.element = if (scroller.axis == ScrollAxis.Horizontal) {
            PackedVector.copy(remaining, 0f, 2, previous)
        } else {
            PackedVector.copy(0f, remaining, 1, previous)
        }
    }
}
