package unnamed

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastFirst
import androidx.compose.ui.util.fastFirstOrNull
import kotlin.math.max

/**
 * Expects a child with layoutId "text", which is required because fastFirst throws without it.
 * Children tagged "action" and "dismissAction" are optional.
 */
class SnackbarMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Cap the snackbar width
        val minWidth = minOf(constraints.maxWidth, MinWidth.roundToPx())
        // Measure the fixed elements to know their dimensions.
        val actionPlaceable =
            measurables.fastFirstOrNull { it.layoutId == "action" }?.measure(constraints)
        // Both actions get the full constraints, so the text only gets what they leave.
        val dismissActionPlaceable =
            measurables.fastFirstOrNull { it.layoutId == "dismissAction" }
                ?.measure(constraints)
        // Calculate the remaining width for the message
        var remainingWidth =
            minWidth - (actionPlaceable?.width ?: 0) - (dismissActionPlaceable?.width ?: 0)
        // If there's no dismiss icon, add a little space to the right side
        if ((dismissActionPlaceable?.width ?: 0) == 0)
            remainingWidth -= ActionSpacing.roundToPx()
        // Keep the text width at least the incoming minimum width
        remainingWidth = remainingWidth.coerceAtLeast(constraints.minWidth)
        // Measure the text message within the remaining width
        val textPlaceable =
            measurables.fastFirst { it.layoutId == "text" }
                .measure(constraints.copy(maxWidth = remainingWidth, minHeight = 0))

        val firstTextBaseline = textPlaceable[FirstBaseline]
        val lastTextBaseline = textPlaceable[LastBaseline]

        // Place text based on its dimensions
        val textOffsetY: Int
        val height: Int
        val actionOffsetY: Int
        // Equal or missing baselines are treated as single-line text.
        if (firstTextBaseline == lastTextBaseline ||
            firstTextBaseline == AlignmentLine.Unspecified ||
            lastTextBaseline == AlignmentLine.Unspecified
        ) {
            val calculatedHeight = max(
                MinHeightOneLine.roundToPx(),
                max(
                    (actionPlaceable?.height ?: 0),
                    (dismissActionPlaceable?.height ?: 0)
                )
            )
            height = calculatedHeight
            textOffsetY = (height - textPlaceable.height) / 2
            // Align the action's first baseline with the text's first baseline
            val actionBaseline = actionPlaceable?.get(FirstBaseline) ?: AlignmentLine.Unspecified
            actionOffsetY = if (actionBaseline != AlignmentLine.Unspecified) {
                // This shifts the action so its first baseline lines up with the text's. With text
                // baseline 20, textOffsetY 10 and action baseline 22, the action is placed at 8.
                firstTextBaseline + textOffsetY - actionBaseline
            } else {
                0
            }
        } else {
            // The text is moved up or down so that its first baseline lands at TextTopPadding. The
            // height then grows with the text.
            textOffsetY = TextTopPadding.roundToPx() - firstTextBaseline
            val calculatedHeight =
                max(MinHeightTwoLines.roundToPx(), textPlaceable.height + textOffsetY)
            height = calculatedHeight
            actionOffsetY = actionPlaceable?.let { (height - it.height) / 2 } ?: 0
        }

        // The dismiss action is centered vertically in both the single-line and multi-line
        // layouts.
        val dismissActionOffsetY = dismissActionPlaceable?.let { (height - it.height) / 2 } ?: 0

        return layout(minWidth, height) {
            // Place the message
            textPlaceable.placeRelative(0, textOffsetY)

            // The dismiss action sits at the content end, the action just before it
            dismissActionPlaceable?.placeRelative(minWidth - dismissActionPlaceable.width, dismissActionOffsetY)
            // The action's x is the width minus its own width and the dismiss action's width.
            // placeRelative mirrors this for right-to-left layouts.
            actionPlaceable?.placeRelative(minWidth - (actionPlaceable.width) - (dismissActionPlaceable?.width ?: 0), actionOffsetY)
        }
    }
}
