package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import io.noties.markwon.core.MarkwonTheme

/**
 * A task line: draws [drawable] (checked while [isDone]) in the leading margin of the line's first
 * row. [date] is the due date picked for the task ("" when none); it is written after the line.
 */
class TaskListSpan(
    private val theme: MarkwonTheme,
    private val drawable: ThemeColors,
    var isDone: Boolean,
) : LeadingMarginSpan {

    var date: String = ""

    override fun getLeadingMargin(first: Boolean): Int = theme.blockMargin

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?,
    ) {
        if (!first || (text is Spanned && text.getSpanStart(this) != start)) return
        val width = theme.blockMargin
        val height = (p.descent() - p.ascent() + 0.5f).toInt()
        val side = (minOf(width, height) * 0.75f).toInt()
        val left = x + if (dir > 0) (width - side) / 2 else -width + (width - side) / 2
        val boxTop = top + (bottom - top - side) / 2
        drawable.setBounds(0, 0, side, side)
        drawable.state = if (isDone) intArrayOf(android.R.attr.state_checked) else intArrayOf()
        c.save()
        c.translate(left.toFloat(), boxTop.toFloat())
        drawable.draw(c)
        c.restore()
    }
}
