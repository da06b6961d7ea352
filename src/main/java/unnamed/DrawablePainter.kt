/*
 * Wraps an Android Drawable as a painter and ties its lifecycle to composition. Remembering
 * attaches the lazily built callback, makes the drawable visible and starts it if it is
 * Animatable; forgetting or abandoning stops it, hides it and detaches the callback. Each draw
 * resizes the drawable's bounds to the draw scope and draws into the native canvas between save
 * and restore.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import kotlin.math.roundToInt

class DrawablePainter(private val drawable: Drawable) : PainterResource(),
    RememberObserver {
    private val alpha = StateFactory.mutableStateOf(0)
    /**
     * The intrinsic size comes from the drawable only when both its intrinsic dimensions are
     * non-negative; otherwise the fixed packed constant below is stored.
     */
    private val size = StateFactory.mutableStateOf(
        PackedSize(
            if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                SizeFactory.create(drawable.intrinsicWidth, drawable.intrinsicHeight)
            } else {
                9205357640488583168L // Unspecified
            }
        )
    )

    /**
     * Built on first use, which happens when the painter is remembered.
     */
    private val callback by lazy {
        DrawableCallback(this)
    }

    init {
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }
    override fun applyAlpha(alpha: Float): Boolean {
        // Maps 0..1 to 0..255 and clamps out-of-range input, so 0.5 gives 127.5, which rounds to
        // 128.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun onAbandoned() {
        onForgotten()
    }

    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun onRemembered() {
        drawable.callback = callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun applyColorFilter(colorFilter: ColorFilterWrapper?): Boolean {
        drawable.colorFilter = colorFilter?.colorFilter
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection) {
        drawable.setLayoutDirection(when (layoutDirection) {
            LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
            LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
        })
    }

    override fun intrinsicSize(): Long {
        return size.value.packedValue
    }

    override fun drawPainter(drawScope: DrawScope2) {
        val canvas = drawScope.getDrawContext().canvas
        // Read so that alpha changes invalidate the drawing.
        alpha.value

        val height = PackedSize.getHeight(drawScope.size)
        val widthValue = PackedSize.getWidth(drawScope.size)

            // Bounds are rounded to whole pixels, so a 10.6 by 20.4 scope gives bounds 0, 0, 11,
            // 20.
            val length = height.roundToInt()
            val width = widthValue.roundToInt()


        drawable.setBounds(0, 0, width, length);


        // Restoring in finally keeps the canvas save balanced even if draw throws.
        try {
            canvas.save()
            drawable.draw(canvas.toAndroidCanvas())
        } finally {
            canvas.restore()
        }

    }
}
