/*
 * Draw-modifier lambda that makes a shadow bitmap sized from the drawing area and builds a colour
 * filter for the stored colour using mode 5. It then registers a draw-with-content step that
 * carries enabledProvider, inverted, the bitmap and the filter.
 */
package unnamed

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build

class TintedDrawLambda(val color: Long, val enabledProvider: () -> Boolean, val inverted: Boolean) : Function1<DensityDelegate2, Any?> {
    override operator fun invoke(p1: DensityDelegate2): Any? {
        // The radius is half of the smaller side. A 100 by 60 area gives 30.
        val shadowBitmap = BlurComponents.createShadowBitmap(p1, SizeMath.minDimension(p1.params.size()) / 2.0f)
        // On API 29 and above the filter comes from ColorFilterMapper. Below that, a
        // PorterDuffColorFilter is built from the ARGB int and PorterDuffModes.toMode(5).
        val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) ColorFilterMapper.instance.createColorFilter(
            color,
            5,
        ) else PorterDuffColorFilter(
            ColorUtils2.toArgb(color),
            PorterDuffModes.toMode(5)
        )
        return p1.onDrawWithContent(
            VerticalAlignmentLine2(
                enabledProvider,
                inverted,
                shadowBitmap,
                ColorFilter2(
                    color,
                    5,
                    filter
                ),
            )
        )
    }
}
