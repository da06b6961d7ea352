/*
 * Lets a draggable state take nested-scroll deltas along a single axis. Offsets and velocities
 * arrive packed into Long values. Each method unpacks the component for the configured orientation
 * and repacks only what the state consumed on that axis, leaving the other axis at zero.
 */
package unnamed

// Forwards drag scrolling to the draggable state and reports fling velocity to onDelta
class DragNestedScrollConnection(
    private val state: ScreenSyncRepository,
    private val onDelta: (Float) -> Unit,
    private val orientation: Orientation
) : NestedScrollBehavior {

    override fun onPostScroll(
        source: Int,
        available: Long,
        consumed: Long
    ): Long {
        // Only source 1 is handled here; any other source consumes nothing and gets 0L.
        if (IntValueClass.areEqual(source, 1)) {
            val layoutState = state.draggableState
            val delta = if (orientation == Orientation.Horizontal) {
                packedOffset.x(available)
            } else {
                packedOffset.y(available)
            }
            // Gives the leftover after the child scrolled to the state. For a horizontal
            // connection, available (-20, 5) passes -20 to dragBy and returns (consumed, 0).
            val consumedDelta = layoutState.dragBy(delta)
            return OffsetUtils.pack(
                if (orientation == Orientation.Horizontal) {
                    consumedDelta
                } else 0f,
                if (orientation == Orientation.Vertical) {
                    consumedDelta
                } else 0f
            )
        }
        return 0L
    }

    override fun onPreScroll(
        source: Int,
        velocity: Long
    ): Long {
        val delta = if (orientation == Orientation.Horizontal) {
            packedOffset.x(velocity)
        } else {
            packedOffset.y(velocity)
        }
        // Before the child scrolls, the state takes only negative deltas from source 1, so
        // positive deltas reach the child first.
        if (delta < 0 && IntValueClass.areEqual(source, 1)) {
            val consumedDelta = state.draggableState.dragBy(delta)
            return OffsetUtils.pack(
                if (orientation == Orientation.Horizontal) {
                    consumedDelta
                } else 0f,
                if (orientation == Orientation.Vertical) {
                    consumedDelta
                } else 0f
            )
        }
        return 0L
    }


    override suspend fun onPostFling(
        available: Long,
        velocity: Long
    ): FloatResult {
        val availableYVelocity = if (orientation == Orientation.Horizontal) {
            FloatResult.x(velocity)
        } else {
            FloatResult.y(velocity)
        }
        // Passes the remaining axis velocity to onDelta and reports the whole velocity as
        // consumed.
        onDelta.invoke(availableYVelocity)
        return FloatResult(velocity)
    }

    override suspend fun onPreFling(velocity: Long): FloatResult {
        val availableYVelocity = if (orientation == Orientation.Horizontal) {
            FloatResult.x(velocity)
        } else {
            FloatResult.y(velocity)
        }
        val layoutState = state.draggableState
        // A negative fling is claimed only while the current offset is above the minimum anchor.
        // Otherwise FloatResult(0L) leaves the fling to the child.
        val currentHeight = layoutState.requireOffset()
        val availableHeight = layoutState.anchors().minAnchor()
        return if (availableYVelocity < 0 && currentHeight > availableHeight) {
            onDelta.invoke(availableYVelocity)
            FloatResult(velocity)
        } else FloatResult(0L)
    }
}
