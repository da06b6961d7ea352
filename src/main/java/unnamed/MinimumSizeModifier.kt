/*
 * Enlarges a measured child to at least a square minimum size read from a composition local, and
 * centres the child inside the larger box. The child is measured with the incoming constraints
 * unchanged; only the reported layout size grows.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt

class MinimumSizeModifier(
) : Modifier.Node(), CompositionLocalConsumerModifierNode, LayoutModifierNode {

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // coerceAtLeast leaves NaN as NaN because NaN compares false against 0, so the lines below
        // test for NaN separately.
        val minimumSize = currentValueOf(DefaultConfigHolder.defaultConfig).value.coerceAtLeast(0f)

        val placeable = measurable.measure(constraints)

        // The minimum is only enforced while attached and when a positive size is set
        val shouldEnforce = isAttached && !minimumSize.isNaN() && minimumSize > 0

        val targetSize = if (!minimumSize.isNaN()) Dp(minimumSize).roundToPx() else 0

        val width = if (shouldEnforce) {
            maxOf(placeable.width, targetSize)
        } else {
            placeable.width
        }

        val height = if (shouldEnforce) {
            maxOf(placeable.height, targetSize)
        } else {
            placeable.height
        }

        return layout(width, height) {
            // Example at density 1: a minimum of 48 and a 30 by 20 child give a 48 by 48 layout
            // with the child placed at (9, 14).
            val xPos = ((width - placeable.width) / 2f).roundToInt()
            val yPos = ((height - placeable.height) / 2f).roundToInt()
            placeable.place(xPos, yPos)
        }
    }
}
