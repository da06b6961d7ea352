/*
 * Value holder for a stroke's width and brush whose equals and hashCode both use both fields, so
 * specs with the same pair compare and hash alike.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

class StrokeSpec(val width: Dp, val brush: Brush) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StrokeSpec) return false
        if (width != other.width) return false
        if (brush != other.brush) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        // The 31 multiplier makes field order matter in the combined hash.
        result = 31 * result + brush.hashCode()
        return result
    }

    override fun toString(): String {
        return "BorderStroke(width=$width, brush=$brush)"
    }
}
