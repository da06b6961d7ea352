/*
 * Places every child's placeables at their stored offsets, mirroring the main-axis coordinate for
 * children laid out in reverse order. Each resulting position is combined with the child's
 * cross-axis value and placed through the scope, with the placement call chosen by the child's
 * orientation.
 */
package unnamed

import androidx.compose.ui.util.fastForEachIndexed
import java.util.ArrayList

/**
 * Placement block that places every item's placeables at their computed offsets.
 */
class ChildPositionLayoutLambda(
  val children: ArrayList<LazyPlaceable>,
  val continuation: MutableState<Unit>
) : Function1<Placeable.PlacementScope, Unit> {

  override operator fun invoke(scope: Placeable.PlacementScope) {
    children.forEach { child ->
      require(child.mainAxisLayoutSize != Int.MIN_VALUE) { "position() should be called first" }
      child.placeables.fastForEachIndexed { j, placeable ->
        // offsets are stored as consecutive x, y pairs
        val offset = Offset.a(child.placeableOffsets[j * 2], child.placeableOffsets[j * 2 + 1])
        val position = if (child.reverseOrder) {
          val level = if (child.isVertical) {
            (offset shr 32).toInt()
          } else {
            child.mainAxisLayoutSize - (offset shr 32).toInt() - placeable.width
          }

          val linkViaYPosition = if (child.isVertical) {
            // Example: size 100, stored y 10 and height 20 give 100 - 10 - 20 = 70, so the span
            // 10–30 becomes 70–90.
            child.mainAxisLayoutSize - (offset and 0xffffffffL).toInt() - placeable.height
          } else (offset and 0xffffffffL).toInt()

          Offset.a(level, linkViaYPosition)
        } else {
          offset
        }
        val requiredOffset = PackedOffsets.combine(position, child.crossAxis)
        if (child.isVertical) {
          Placeable.PlacementScope.k(scope, placeable, requiredOffset)
        } else {
          Placeable.PlacementScope.h(scope, placeable, requiredOffset)
        }
      }
    }

    // state read; the value itself is unused
    continuation.value
  }
}
