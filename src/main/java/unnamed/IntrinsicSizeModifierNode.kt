/*
 * Layout modifier node that enforces optional preferred minimum width and height in dp, where NaN
 * means unset. The intrinsic queries report the larger of the child's intrinsic size and the
 * preferred size. Measuring raises the minimum constraint to the preferred size, places the child
 * at the origin and takes the child's measured size.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

class IntrinsicSizeModifierNode :
  Modifier.Node(),
  LayoutModifierNode {
  /**
   * Both preferred sizes start as NaN, so the node adds nothing until they are set; each check
   * below tests isNaN before converting.
   */
  var preferredWidth = Float.NaN
  var preferredHeight = Float.NaN

  override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
    val childWidth = measurable.maxIntrinsicWidth(height)
    // Example: preferredWidth 48 at density 2 gives 96 px, so a child whose max intrinsic width is
    // 60 reports 96.
    val minWidth = if (!preferredWidth.isNaN()) {
      preferredWidth.dp.roundToPx()
    } else {
      0
    }

    return maxOf(childWidth, minWidth)
  }

  override fun IntrinsicMeasureScope.minIntrinsicHeight(
    measurable: IntrinsicMeasurable,
    width: Int,
  ): Int {
    val childHeight = measurable.minIntrinsicHeight(width)
    val minHeight = if (!preferredHeight.isNaN()) {
      preferredHeight.dp.roundToPx()
    } else {
      0
    }

    return maxOf(childHeight, minHeight)
  }

  override fun IntrinsicMeasureScope.maxIntrinsicHeight(
    measurable: IntrinsicMeasurable,
    width: Int,
  ): Int {
    val childHeight = measurable.maxIntrinsicHeight(width)
    val minHeight = if (!preferredHeight.isNaN()) {
      preferredHeight.dp.roundToPx()
    } else {
      0
    }
    return maxOf(childHeight, minHeight)
  }

  override fun MeasureScope.measure(
    measurable: Measurable,
    constraints: Constraints,
  ): MeasureResult {
    // The preferred width applies only when the incoming minimum is 0, so a parent's nonzero
    // minimum wins. Example: 48 dp at density 2 is 96 px; with maxWidth 80 it is clamped to 80,
    // and coerceAtLeast keeps it from going negative.
    val wMin = if (!preferredWidth.isNaN() && constraints.minWidth == 0) {
      preferredWidth.dp.roundToPx().coerceAtMost(constraints.maxWidth).coerceAtLeast(0)
    } else {
      constraints.minWidth
    }

    val hMin = if (!preferredHeight.isNaN() && constraints.minHeight == 0) {
      preferredHeight.dp.roundToPx().coerceAtMost(constraints.maxHeight).coerceAtLeast(0)
    } else {
      constraints.minHeight
    }

    val placeable = measurable.measure(
      Constraints(wMin, constraints.maxWidth, hMin, constraints.maxHeight)
    )

    // The node reports the child's size rather than wMin or hMin, so the result is whatever the
    // child chose within the adjusted constraints.
    return layout(placeable.width, placeable.height) {
      placeable.place(
        0,
        0
      )
    }
  }

  override fun IntrinsicMeasureScope.minIntrinsicWidth(
    measurable: IntrinsicMeasurable,
    height: Int,
  ): Int {
    val childWidth = measurable.minIntrinsicWidth(height)
    val minWidth = if (!preferredWidth.isNaN()) {
      preferredWidth.dp.roundToPx()
    } else {
      0
    }

    return maxOf(childWidth, minWidth)
  }
}
