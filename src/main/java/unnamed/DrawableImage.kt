/*
 * Adapts an Android Drawable to DrawableResult2. Size and dimensions are read from the drawable,
 * drawing delegates to Drawable.draw, and the image never reports itself as shareable.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import kotlin.ranges.coerceAtLeast

class DrawableImage(
    val drawable: Drawable,
) : DrawableResult2 {

    override val intrinsicSize: Long get() {
        // A drawable that also implements IntrinsicSizeProvider reports its own size. Any other
        // drawable gets height * 4 * width: for example, height 50 and width 100 give 20,000.
        return when (val drawable = drawable) {
            is IntrinsicSizeProvider -> drawable.size()
            else -> {
                val height = BitmapConfigs.height(drawable)
                val width = BitmapConfigs.width(drawable)
                val size = height * 4L * width
                size
            }
        }.coerceAtLeast(0)
    }

    override val intrinsicWidth: Int get() {
        return BitmapConfigs.width(drawable)
    }

    override val intrinsicHeight: Int get() {
        return BitmapConfigs.height(drawable)
    }

    override val isShareable: Boolean get() = false

    override fun drawTo(canvas: Canvas) {
        drawable.draw(canvas)
    }

    /**
     * Equality depends only on the drawable. hashCode mixes in the constant false, so equal
     * instances still hash equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawableImage) return false
        return drawable == other.drawable
    }

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + isShareable.hashCode()
        return result
    }

    override fun toString(): String {
        return "DrawableImage(drawable=$drawable, shareable=$isShareable)"
    }

    interface IntrinsicSizeProvider {
        fun size(): Long
    }
}
