/*
 * Layout modifier node that clamps its child's size between optional dp bounds. measureConstraints
 * turns the four dp fields into pixel Constraints, and measure and all four intrinsic queries use
 * it. In measure, those bounds are either fitted inside the incoming constraints or merged with
 * them so that only specified bounds override. The child is placed at the origin at its own
 * measured size.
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
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrain
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

class SizeConstraintModifier : Modifier.Node(), LayoutModifierNode {
    /**
     * Every bound defaults to 0.dp, which counts as specified, so a new node constrains to zero
     * size unless callers set Dp.Unspecified for bounds they don't use.
     */
    var minWidth: Dp = 0.dp
    var minHeight: Dp = 0.dp
    var maxWidth: Dp = 0.dp
    var maxHeight: Dp = 0.dp
    /**
     * When true, the parent's incoming constraints take priority. When false, specified bounds may
     * go beyond them.
     */
    var enforceIncoming: Boolean = false

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        // Intrinsics use only this node's own bounds and ignore enforceIncoming. A fixed width is
        // returned without asking the child; otherwise the child's intrinsic is clamped, so bounds
        // of 40..100 px with a child value of 120 give 100.
        val constraints = measureConstraints(this)
        val constrainedWidth =
            if (constraints.hasFixedWidth) {
                constraints.maxWidth
            } else {
                val minIntrinsicWidth = measurable.minIntrinsicWidth(height)
                constraints.constrainWidth(minIntrinsicWidth)
            }
        return constrainedWidth
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int {
        val constraints = measureConstraints(this)
        val constrainedHeight =
            if (constraints.hasFixedHeight) {
                constraints.maxHeight
            } else {
                val minIntrinsicHeight = measurable.minIntrinsicHeight(width)
                constraints.constrainHeight(minIntrinsicHeight)
            }
        return constrainedHeight
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        val constraints = measureConstraints(this)
        val constrainedWidth =
            if (constraints.hasFixedWidth) {
                constraints.maxWidth
            } else {
                val maxIntrinsicWidth = measurable.maxIntrinsicWidth(height)
                constraints.constrainWidth(maxIntrinsicWidth)
            }
        return constrainedWidth
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int {
        val constraints = measureConstraints(this)
        val constrainedHeight =
            if (constraints.hasFixedHeight) {
                constraints.maxHeight
            } else {
                val maxIntrinsicHeight = measurable.maxIntrinsicHeight(width)
                constraints.constrainHeight(maxIntrinsicHeight)
            }
        return constrainedHeight
    }

    fun measureConstraints(density: Density): Constraints {
        // An unspecified maximum becomes Constraints.Infinity, and a negative specified maximum is
        // raised to 0.
        val maxWidth = if (maxWidth.isSpecified) max(density.run { maxWidth.roundToPx() }, 0) else Constraints.Infinity
        val maxHeight = if (maxHeight.isSpecified) max(density.run { maxHeight.roundToPx() }, 0) else Constraints.Infinity
        // An unbounded minimum falls back to 0
        val minWidth = if (minWidth.isSpecified) min(density.run { minWidth.roundToPx() }, maxWidth).coerceAtLeast(0).let { if (it != Constraints.Infinity) it else 0 } else 0
        // Each minimum is capped at its maximum and floored at 0, so min never exceeds max. For
        // example, a minHeight of 120 px with a maxHeight of 80 px gives 80.
        val minHeight = if (minHeight.isSpecified) min(density.run { minHeight.roundToPx() }, maxHeight).coerceAtLeast(0).let { if (it != Constraints.Infinity) it else 0 } else 0
        return Constraints(minWidth, maxWidth, minHeight, maxHeight)
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // Recomputed on each measure from the current fields and density.
        val wrappedConstraints = measureConstraints(this)
        // In the merge branch, an incoming minimum is capped at this node's max and an incoming
        // maximum is floored at its min, so min never exceeds max. For example, an incoming
        // minWidth of 150 with a node maxWidth of 100 becomes 100.
        val resolvedConstraints =
            if (enforceIncoming) {
                // Fits this node's bounds inside the incoming ones, so the parent's limits win
                // when they conflict. For example, an incoming max of 200 px with a node max of
                // 300 px gives 200.
                constraints.constrain(wrappedConstraints)
            } else {
                // Specified bounds win; unspecified ones follow the incoming constraints
                Constraints(
                    if (minWidth.isSpecified) wrappedConstraints.minWidth else constraints.minWidth.coerceAtMost(wrappedConstraints.maxWidth),
                    if (maxWidth.isSpecified) wrappedConstraints.maxWidth else constraints.maxWidth.coerceAtLeast(wrappedConstraints.minWidth),
                    if (minHeight.isSpecified) wrappedConstraints.minHeight else constraints.minHeight.coerceAtMost(wrappedConstraints.maxHeight),
                    if (maxHeight.isSpecified) wrappedConstraints.maxHeight else constraints.maxHeight.coerceAtLeast(wrappedConstraints.minHeight),
                )
            }
        // Measures the child once with the resolved constraints, and this node takes exactly the
        // child's measured size.
        val placeable = measurable.measure(resolvedConstraints)
        return layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
}
