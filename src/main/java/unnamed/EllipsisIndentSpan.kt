/*
 * Translates the canvas right by the ellipsis start plus the ellipsis width from EllipsisMetrics.
 * This happens only while drawing the margin of a layout's last line, and only when that line has
 * ellipsized characters. The span reserves no margin width of its own.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

/**
 * This class is a span that shifts the last line if it is ellipsized.
 * This uses the ellipsis count of [android.text.Layout].
 */
class EllipsisIndentSpan : LeadingMarginSpan {
    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        layout ?: return
        paint ?: return

        val line = layout.getLineForOffset(start)

        // Only the final line qualifies: with 3 lines, only line index 2 passes.
        if (line != layout.lineCount -1) return

        if (layout.getEllipsisCount(line) <= 0) return

        val ellipsisStart = EllipsisMetrics.ellipsisStart(layout, line, paint)

        val ellipsisWidth = EllipsisMetrics.ellipsisWidth(layout, line, paint)

        val leadingMargin = ellipsisStart + ellipsisWidth

        if (leadingMargin != 0f) {
            canvas!!.translate(leadingMargin, 0f)
        }
    }

    /**
     * Zero margin, because any shift comes from the canvas translation instead.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }
}
