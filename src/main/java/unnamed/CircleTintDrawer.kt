/*
 * Builds a draw callback that tints a circular shadow bitmap with a single color. It takes half
 * the draw height as the radius, creates the bitmap, picks a color filter, and passes all three to
 * delegate.onDraw.
 */
package unnamed

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.ui.graphics.toArgb

class CircleTintDrawer(
    private val color: Long
) : (DensityDelegate2) -> Any? {

    override fun invoke(delegate: DensityDelegate2): Any? {
        // Radius is half the height, so a 48-pixel-tall area gives 24.
        val radius = PackedSize.getHeight(delegate.drawParams.getSize()) / 2f
        val bitmap = ComposeHelpersKt.createShadowBitmap(delegate, radius)

        // On API 29 and above the filter comes from ColorFilterMapper, and older versions build a
        // PorterDuffColorFilter from the ARGB int. Mode 5 is used in both branches and in the
        // holder.
        val colorFilter: ColorFilter =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ColorFilterMapper.createColorFilter(color, 5)
            } else {
                PorterDuffColorFilter(
                    color.toArgb(),
                    PorterDuffModes.toPorterDuffMode(5)
                )
            }

        val holder = ColorFilterHolder(color, 5, colorFilter)

        return delegate.onDraw(
            TransformBlockLambda(
                radius,
                bitmap,
                holder
            )
        )
    }
}
