/*
 * Adds a back-arrow vector icon as an extension property on the auto-mirrored filled icon set,
 * building it on first read.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object AutoMirroredIcons {
    public val Icons.AutoMirrored.Filled.ArrowBack: ImageVector
        get() {
            // The first read builds the vector and stores it in _arrowBack, and later reads return
            // that stored instance.
            val current = _arrowBack
            if (current != null) return current
            // autoMirror = true lets the icon flip horizontally in right-to-left layouts.
            return ImageVector.Builder(
                name = "AutoMirrored.Filled.ArrowBack",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = true
            ).apply {
                path(
                    fill = SolidColor(Color.Black)
                ) {
                    // On the 24x24 viewport, the shaft runs from x=20 to x=7.83 between y=11 and
                    // y=13, and the arrow's point sits at (4,12). For example, lineToRelative(-8,
                    // 8) from (12,4) lands on (4,12).
                    moveTo(20.0f, 11.0f)
                    horizontalLineTo(7.83f)
                    lineToRelative(5.59f, -5.59f)
                    lineTo(12.0f, 4.0f)
                    lineToRelative(-8.0f, 8.0f)
                    lineToRelative(8.0f, 8.0f)
                    lineToRelative(1.41f, -1.41f)
                    lineTo(7.83f, 13.0f)
                    horizontalLineTo(20.0f)
                    verticalLineToRelative(-2.0f)
                    close()
                }
            }.build().also { _arrowBack = it }
        }

    private var _arrowBack: ImageVector? = null
}
