/*
 * Builds a 24-by-24 plus-sign vector icon on the first request and stores it, so later calls
 * return the same ImageVector.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object FilledAddIcon {

    private var cachedIcon: ImageVector? = null
    
    fun getAddIcon(): ImageVector {
        // Once the cache is filled, the path is not built again.
        if (cachedIcon != null) return cachedIcon!!
        
        cachedIcon = ImageVector.Builder("Filled.Add", 24.dp, 24.dp, 24f, 24f).apply {
            path(
                fill = SolidColor(Color.Black)
            ) {
                // The outline, traced in absolute points, runs (19,13), (13,13), (13,19), (11,19),
                // (11,13), (5,13), (5,11), (11,11), (11,5), (13,5), (13,11), (19,11) and back.
                // This forms two 2-unit-thick bars crossing at the centre.
                moveTo(19f, 13f)
                horizontalLineToRelative(-6f)
                verticalLineToRelative(6f)
                horizontalLineToRelative(-2f)
                verticalLineToRelative(-6f)
                horizontalLineTo(5f)
                verticalLineToRelative(-2f)
                horizontalLineToRelative(6f)
                verticalLineTo(5f)
                horizontalLineToRelative(2f)
                verticalLineToRelative(6f)
                horizontalLineToRelative(6f)
                verticalLineToRelative(2f)
                close()
            }
        }.build()
        
        return cachedIcon!!
    }
}
