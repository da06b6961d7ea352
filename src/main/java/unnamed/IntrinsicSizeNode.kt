/*
 * Layout modifier node that lets its child grow without limit along the scroll axis (height when
 * vertical, width otherwise) and reports a size clipped to the incoming constraints. It then
 * shifts the child by the offset stored in state. measure publishes maxOffset and minOffset to
 * state and clamps offsetPx to the overflow. The intrinsic queries pass Int.MAX_VALUE for the
 * scroll axis so they match that unbounded measurement.
 */
package unnamed

import androidx.compose.ui.Modifier

class IntrinsicSizeNode : Modifier.Node(), LayoutModifier {
    /**
     * Must be assigned before the first measure call; otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var state: ScrollableOffsetState
    var vertical: Boolean = false

    override fun maxIntrinsicWidth(
        scope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        height: Int
    ) = if (vertical) {
        // When vertical, width is asked with unbounded height because the child may be as tall as
        // it likes.
        measurable.maxIntrinsicWidth(Int.MAX_VALUE)
    } else {
        measurable.maxIntrinsicWidth(height)
    }

    override fun minIntrinsicWidth(
        scope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        height: Int
    ) = if (vertical) measurable.minIntrinsicWidth(Int.MAX_VALUE) else measurable.minIntrinsicWidth(height)

    override fun minIntrinsicHeight(
        scope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        width: Int
    ) = if (vertical) measurable.minIntrinsicHeight(width) else measurable.minIntrinsicHeight(Int.MAX_VALUE)

    override fun maxIntrinsicHeight(
        scope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        width: Int
    ) = if (vertical) measurable.maxIntrinsicHeight(width) else measurable.maxIntrinsicHeight(Int.MAX_VALUE)

    override fun measure(scope: MeasureScope, measurable: RowProvider, constraints: Long): MeasureResult {
        requireOrientation(
            constraints,
            if (vertical) Orientation.Vertical else Orientation.Horizontal
        )
        // Only the scroll-axis maximum becomes Int.MAX_VALUE; the other bounds are copied from the
        // incoming constraints.
        val childConstraints = Constraints2.copy(
            constraints,
            maxWidth = if (vertical) Constraints2.maxWidth(constraints) else Int.MAX_VALUE,
            maxHeight = if (vertical) Int.MAX_VALUE else Constraints2.maxHeight(constraints)
        )
        val child = measurable.getRowById(childConstraints)

        val mainAxisSize = child.width.coerceAtMost(Constraints2.maxWidth(constraints))
        val crossAxisSize = child.height.coerceAtMost(Constraints2.maxHeight(constraints))
        // This is never negative, because each size was clamped down from the child's own size.
        // Example: horizontal, maxWidth 300, child width 500 gives mainAxisSize 300 and
        // availableSpace 200.
        val availableSpace = if (vertical) child.height - crossAxisSize else child.width -
                mainAxisSize

        // maxOffset is set to the overflow, so a state holder can limit scrolling to
        // 0..availableSpace.
        state.maxOffset.intValue = availableSpace
        // Clamp the offset without registering a state read.
        val snapshot = StateSnapshot.current()
        val readObserver = snapshot?.readObserver()
        val previous = StateSnapshot.makeCurrentNonObservable(snapshot)
        try {
            if (state.offsetPx.intValue > availableSpace) {
                state.offsetPx.intValue = availableSpace
            }
        } finally {
            // Runs in finally so that the read observer and the previous snapshot are restored
            // even if the write throws.
            StateSnapshot.restoreNonObservable(snapshot, previous, readObserver)
        }
        // minOffset is the visible extent along the scroll axis: the clipped height when vertical,
        // the clipped width otherwise.
        val minOffset = if (vertical) crossAxisSize else mainAxisSize
        state.minOffset.intValue = minOffset
        return scope.layout(mainAxisSize, crossAxisSize) {
            // Clamped again so placement stays within 0..availableSpace even if offsetPx is
            // negative. The value is negated so that an offset of 50 places the child at -50,
            // moving it up or left.
            val x = -state.offsetPx.intValue.coerceIn(0, availableSpace)
            isMotionFrameOfReference = true
            child.placeWithLayer(
                if (vertical) 0 else x,
                if (vertical) x else 0
            )
            // The flag is set only for this single placement and reset right after.
            isMotionFrameOfReference = false
        }
    }
}
