/*
 * Replacement span that draws two drawables side by side, then the spanned text, and reports a
 * width and font metrics that make room for them. Both getSize and draw call resolveDrawables,
 * which sets each drawable's bounds to its intrinsic size. It keeps weak references so later
 * passes reuse them while the start drawable is unchanged. Two click span objects are created
 * holding a reference to this span.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import java.lang.ref.WeakReference
import java.util.Date

/**
 * Custom span that displays two images inline with text, aligned vertically to the text.
 */
class TwoImageSpan(
    var calendarDrawable: Drawable,
    val endDrawable: Drawable,
    val startClickListener: (TwoImageSpan) -> Unit,
    val endClickListener: (TwoImageSpan) -> Unit,
) : ReplacementSpan() {

    companion object {
        const val ALIGN_BOTTOM = 1
        const val ALIGN_CENTER = 2

    }


    var lastUpdated: Date? = null

    /**
     * alignment is a fixed val set to ALIGN_BOTTOM, so draw always takes the bottom branch.
     */
    val alignment: Int = ALIGN_BOTTOM
    /**
     * Gap in pixels between the two drawables; draw adds no gap between the end drawable and the
     * text, and getSize counts spacing once.
     */
    val spacing: Int = 10
    val basePadding: Int = 5
    val bottomPadding: Int = 5

    var calendarCache: WeakReference<Drawable>? = null
    private var cachedEndDrawable: WeakReference<Drawable>? = null

    var measured: Boolean = false

    private var cachedTime: Long = -1L

    val calendarClickSpan = ClickableActionSpan(this)
    val userClickSpan = ClickableLinkSpan(this)

    /** The user picked for the task (-1 when none). */
    var userId: Long = -1L
    var hasUser: Boolean = false

    /**
     * Resolves and caches the start and end drawables with proper bounds.
     * Returns a Pair of first=start, second=end drawables.
     */
    private fun resolveDrawables(): Pair<Drawable, Drawable> {
        // Try to get cached drawables first
        val startDrawable = calendarCache?.get()
        val endDrawable = cachedEndDrawable?.get()

        // Cached drawables are reused only when both weak references are still alive and the
        // cached start drawable is the same object as calendarDrawable, which is a var and may be
        // replaced.
        if (startDrawable != null && endDrawable != null && startDrawable === this.calendarDrawable) {
            return Pair(startDrawable, endDrawable)
        }

        fun setDrawableBounds(drawable: Drawable): Drawable {
            // Bounds start at 0,0, so bounds.right equals the intrinsic width, which getSize
            // relies on.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            return drawable
        }

        val newStartDrawable = setDrawableBounds(this.calendarDrawable)
        val newEndDrawable = setDrawableBounds(this.endDrawable)


        // Cache the resolved drawables
        calendarCache = WeakReference(newStartDrawable)
        cachedEndDrawable = WeakReference(newEndDrawable)

        return Pair(newStartDrawable, newEndDrawable)
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // Get resolved drawables
        val (drawable, endDrawable) = resolveDrawables()

        val drawableBottom = bottom - drawable.bounds.bottom - bottomPadding
        val transY = when (alignment) {
            // Centers the drawable within the line, then shifts it down by basePadding.
            ALIGN_CENTER -> top + basePadding + (bottom - top) / 2 - drawable.bounds.height() / 2
            // Example: bottom 100, drawable height 40, bottomPadding 5 and descent 8 give
            // drawableBottom 55 and transY 47, so the drawable's bottom edge lands at 87.
            ALIGN_BOTTOM -> drawableBottom - paint.fontMetricsInt.descent
            else -> top + basePadding
        }

        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()

        // The end drawable starts after the first drawable's width plus spacing and shares its
        // vertical offset.
        val xEnd = x + drawable.bounds.width() + spacing
        canvas.save()
        canvas.translate(xEnd, transY.toFloat())
        endDrawable.draw(canvas)
        canvas.restore()

        val xText = xEnd + endDrawable.bounds.width()
        canvas.drawText(text ?: "", start, end, xText, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        paintFontMetrics: Paint.FontMetricsInt?,
    ): Int {
        // Use cached drawables when possible for size calculation
        val (drawable, endDrawable) = resolveDrawables()
        val bounds = drawable.bounds
        val endBounds = endDrawable.bounds
        if (paintFontMetrics != null) {
            // Raises the line's ascent to the drawable height plus bottomPadding and sets descent
            // to bottomPadding, so the line fits the drawable; the text's own metrics are
            // overwritten.
            val totalHeight= bounds.bottom + bottomPadding
            paintFontMetrics.ascent = -1 * totalHeight
            paintFontMetrics.descent = bottomPadding
            paintFontMetrics.top = paintFontMetrics.ascent
            paintFontMetrics.bottom = bottomPadding
        }
        val textWidth = paint.measureText(text, start, end).toInt()

        // Example: drawables 24 and 30 wide, spacing 10 and text 50 wide give a width of 114.
        return bounds.right + endBounds.right + spacing + textWidth
    }

}
