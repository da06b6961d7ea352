/*
 * Lays out an optional leading icon, a required label and an optional trailing icon in a row, each
 * found by layout id. The icons are measured first with their minimums relaxed, so the label gets
 * only the remaining width. The row is as tall as its tallest child. The icons are centred
 * vertically and the label is placed at the top.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset
import kotlin.math.max
import kotlin.math.roundToInt

object IconLabelMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Zero minimums let an icon stay smaller than a fixed-size parent would otherwise force it
        // to be.
        val leadingPlaceable = measurables.find { it.layoutId == "leadingIcon" }
            ?.measure(constraints.copy(minWidth = 0, minHeight = 0))
        val leadingWidth = leadingPlaceable?.widthOrZero ?: 0
        val leadingHeight = leadingPlaceable?.heightOrZero ?: 0
        val trailingPlaceable = measurables.find { it.layoutId == "trailingIcon" }
            ?.measure(constraints.copy(minWidth = 0, minHeight = 0))
        val trailingWidth = trailingPlaceable?.widthOrZero ?: 0
        val trailingHeight = trailingPlaceable?.heightOrZero ?: 0
        measurables.forEach { measurable ->
            if (measurable.layoutId == "label") {
                // Reduces the available width by both icon widths. For example, a max of 200 with
                // icons 24 and 16 wide leaves 160 for the label.
                val labelPlaceable = measurable.measure(
                    constraints.offset(horizontal = -(leadingWidth + trailingWidth))
                )
                val totalHeight = max(leadingHeight, max(labelPlaceable.height, trailingHeight))
                val totalWidth = leadingWidth + labelPlaceable.width + trailingWidth
                // Returns from measure at the first child with the label id, so any later child
                // with the same id is never measured.
                return layout(totalWidth, totalHeight) {
                    leadingPlaceable?.run {
                        // Centres the icon vertically: a total height of 40 with a 24-high icon
                        // gives (40-24)/2 = 8.
                        placeRelative(
                            0,
                            ((totalHeight - leadingHeight).toFloat() / 2.0F).roundToInt()
                        )
                    }
                    labelPlaceable.placeRelative(
                        leadingWidth,
                        0
                    )
                    trailingPlaceable?.run {
                        // The trailing icon starts right after the label, for example at 24 + 160
                        // = 184.
                        placeRelative(
                            leadingWidth + labelPlaceable.width,
                            ((totalHeight - trailingHeight).toFloat() / 2.0F).roundToInt()
                        )
                    }
                }
            }
        }
        // Reached only when no child carries the label id, so a label is required.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }
}
