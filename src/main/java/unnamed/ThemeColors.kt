/*
 * Draws a task check box whose look follows the drawable state: onStateChange keeps whether
 * android.R.attr.state_checked is present, and draw then paints either an outlined rounded square
 * or a filled one with a check mark. Stroke width, inset and corner radius all scale with the
 * bounds width, so the box fits whatever size it is given. Alpha and colour filter both go to the
 * single shared Paint.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Check box of a task line: an outlined square, filled with [checkedFillColor] and a check mark
 * while the state holds android.R.attr.state_checked.
 */
class ThemeColors(
    private val checkedFillColor: Int,
    private val normalOutlineColor: Int,
    private val checkMarkColor: Int,
) : Drawable() {

    /**
     * One Paint serves every shape; its style and colour are set again before each draw call.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val checkMark = Path()
    private var isChecked = false

    /**
     * Being stateful makes the host pass its state changes to onStateChange.
     */
    override fun isStateful(): Boolean = true

    /**
     * Returns true only when the checked flag flips, which asks for a redraw; a new state with the
     * same flag changes nothing.
     */
    override fun onStateChange(state: IntArray): Boolean {
        val checked = state.contains(android.R.attr.state_checked)
        val changed = checked != isChecked
        isChecked = checked
        if (changed) invalidateSelf()
        return changed
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        // The stroke is an eighth of the width, e.g. 8 for 64-pixel bounds, and the rect is inset
        // by half of it so the line stays inside the bounds; the corner radius uses the same
        // value.
        val stroke = b.width() / 8f
        rect.set(b.left + stroke / 2, b.top + stroke / 2, b.right - stroke / 2, b.bottom - stroke / 2)
        paint.strokeWidth = stroke
        if (isChecked) {
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.color = checkedFillColor
            canvas.drawRoundRect(rect, stroke, stroke, paint)
            checkMark.reset()
            // The check points are fractions of the bounds: for 64x64 at the origin the path runs
            // (16, 32) to (26.88, 43.52) to (48, 20.48).
            checkMark.moveTo(b.left + b.width() * 0.25f, b.top + b.height() * 0.5f)
            checkMark.lineTo(b.left + b.width() * 0.42f, b.top + b.height() * 0.68f)
            checkMark.lineTo(b.left + b.width() * 0.75f, b.top + b.height() * 0.32f)
            paint.style = Paint.Style.STROKE
            paint.color = checkMarkColor
            canvas.drawPath(checkMark, paint)
        } else {
            paint.style = Paint.Style.STROKE
            paint.color = normalOutlineColor
            canvas.drawRoundRect(rect, stroke, stroke, paint)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * TRANSLUCENT, because the corners and, when unchecked, the inside of the box are left
     * undrawn.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
