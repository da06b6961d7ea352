package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.abs

private class FlingConsumer(
    val nestedScrollSource: Int,
    val velocityLeft: Ref.LongRef
) : (DragDelta, PackedOffset?) -> Unit {
    override fun invoke(change: DragDelta, layoutCoordinates: PackedOffset?) {
        // Source 0 consumes every change. Bit 2 lets rightward drags pass, and bit 1 leftward
        // ones.
        if (nestedScrollSource != 0) {
            // A zero offset falls back to the pointer's position change.
            val delta = if (layoutCoordinates != null && !PackedOffset.isEqual(layoutCoordinates.packedValue, 0L)) {
                layoutCoordinates!!.packedValue
            } else {
                PointerChangeUtils.positionChange(change, false)
            }

            // consider the direction based on the main orientation only.
            val ratio = PackedOffset.x(delta) / abs(PackedOffset.y(delta))

            // a drag mainly along an enabled direction is left unconsumed for other handlers
            if (((nestedScrollSource and 2) != 0 && ratio > 0f ||
                    (nestedScrollSource and 1) != 0 && ratio < 0f) &&
                abs(ratio) > 1f
            ) {
                // Example: a delta of (30, -10) gives ratio 3, so with bit 2 set the drag passes
                // through.
                return
            }
        }

        // A consumed change stores its offset, or the pointer's position change without one, as the remaining velocity.
        velocityLeft.element = layoutCoordinates?.packedValue ?: PointerChangeUtils.positionChange(change, false)
        change.release()
    }
}
