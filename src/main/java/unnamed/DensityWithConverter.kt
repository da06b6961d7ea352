/*
 * A DensityScope value that reports a fixed density and font scale and hands sp conversions to the
 * supplied converter. Equality, hashing and text output all cover the same three fields.
 */
package unnamed

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

class DensityWithConverter(
    private val density: Float,
    private val fontScale: Float,
    private val converter: Density3
) : DensityScope {
    override fun getDensity() = density
    override fun getFontScale() = fontScale
    /**
     * The pixel value goes through convertDpToSp and is wrapped as an Sp-typed unit.
     */
    override fun pxToSp(px: Float) = TextUnit(converter.convertDpToSp(px), TextUnitType.Sp)
    /**
     * Only Sp-typed units are converted; any other type, such as Em or Unspecified, throws
     * IllegalStateException.
     */
    override fun spToPxCurve(sp: TextUnit) =
        if (sp.type == TextUnitType.Sp) converter.convertSpToDp(sp.value) else throw IllegalStateException("Only Sp can convert to Px")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DensityWithConverter) return false
        // Float compareTo treats NaN as equal to NaN and separates 0.0f from -0.0f, which keeps
        // this check consistent with Float.hashCode below.
        if (density.compareTo(other.density) != 0) return false
        if (fontScale.compareTo(other.fontScale) != 0) return false
        if (converter != other.converter) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares with the usual 31 multiplier, so
        // equal objects always hash alike.
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        result = 31 * result + converter.hashCode()
        return result
    }

    override fun toString(): String {
        return "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
    }
}
