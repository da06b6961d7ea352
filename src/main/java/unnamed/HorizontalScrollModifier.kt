/*
 * Lays out one child as horizontally scrollable content: the child may measure wider than the
 * incoming maximum, while this node reports a viewport no wider than that maximum. During
 * placement, ScrollOffsetCalculator derives an offset from the cursor, the transformed text and
 * the current text layout. OffsetState is then updated with that offset and with the viewport and
 * content widths, and the child is shifted left by OffsetState's animated value. Equality and
 * hashing cover all four constructor properties.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class HorizontalScrollModifier(
    val scrollerPosition: OffsetState,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: () -> OffsetClamper?,
) : LayoutModifier {

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
        measurable.measure(
            if (
                measurable.maxIntrinsicWidth(constraints.minWidth) < constraints.maxWidth
            ) {
                constraints
            } else {
                // Unbounded width lets content wider than the slot keep its full width, e.g. 500
                // px of content in a 300 px slot measures 500 px while the viewport stays 300.
                constraints.copy(maxWidth = Int.MAX_VALUE)
            }
        ).run {
            // representing the width of the view port
            val width = minOf(width, constraints.maxWidth)
            layout(width, height) {
                // totalWidth is the child's full measured width, not the clipped viewport width; a
                // null provider result passes a null layout.
                val offset = ScrollOffsetCalculator.calculate(
                    density = this@measure,
                    cursorOffset = cursorOffset,
                    transformedText = transformedText,
                    textLayoutResult = textLayoutResultProvider()?.layoutResult,
                    isRtl = this@measure.layoutDirection == LayoutDirection.Rtl,
                    totalWidth = this@run.width
                )
                scrollerPosition.updateOffset(
                    orientation = Orientation.Horizontal,
                    offset = offset,
                    viewPortSize = width,
                    contentSize = this@run.width,
                )
                // Negating the animated offset moves content left as it scrolls, e.g. a value of
                // 200 places the child at x = -200; placeRelative mirrors this in right-to-left
                // layouts.
                val left = -scrollerPosition.offsetAnimatable.value

                val top = 0f
                this@run.placeRelative(left.roundToInt(), top.roundToInt())
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalScrollModifier) return false

        if (scrollerPosition != other.scrollerPosition) return false
        if (cursorOffset != other.cursorOffset) return false
        if (transformedText != other.transformedText) return false
        if (textLayoutResultProvider != other.textLayoutResultProvider) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scrollerPosition.hashCode()
        result = 31 * result + cursorOffset
        result = 31 * result + transformedText.hashCode()
        result = 31 * result + textLayoutResultProvider.hashCode()
        return result
    }

    override fun toString(): String =
        "HorizontalScrollLayoutModifier(" +
                "scrollerPosition=$scrollerPosition, " +
                "cursorOffset=$cursorOffset, " +
                "transformedText=$transformedText, " +
                "textLayoutResultProvider=$textLayoutResultProvider" +
                ")"
}
