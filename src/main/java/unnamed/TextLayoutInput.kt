/*
 * Bundles every input to a text layout so that two requests can be compared or used as keys.
 * equals, hashCode and toString each cover all ten properties. overflow and constraints are packed
 * primitives, so equality and display for them go through TextOverflowHelper and Constraints2.
 */
package unnamed

internal class TextLayoutInput(
    val text: AnnotatedText,
    val style: TextStyle,
    val placeholders: List<AnnotatedText.Range<TextPlaceholder>>,
    val maxLines: Int,
    val softWrap: Boolean,
    val overflow: Int,
    val density: DensityScope,
    val layoutDirection: LayoutDirection,
    val fontFamilyResolver: FontFamilies.FontLoader,
    val constraints: Long
) {
    /**
     * overflow and constraints are printed through their helpers rather than as raw numbers.
     */
    override fun toString(): String {
        return "TextLayoutInput(" +
            "text=$text, " +
            "style=$style, " +
            "placeholders=$placeholders, " +
            "maxLines=$maxLines, " +
            "softWrap=$softWrap, " +
            "overflow=${TextOverflowHelper.asString(overflow)}, " +
            "density=$density, " +
            "layoutDirection=$layoutDirection, " +
            "fontFamilyResolver=$fontFamilyResolver, " +
            "constraints=${Constraints2.asString(constraints)}" +
            ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextLayoutInput) return false

        if (text != other.text) return false
        if (style != other.style) return false
        if (placeholders != other.placeholders) return false
        if (maxLines != other.maxLines) return false
        if (softWrap != other.softWrap) return false
        if (!TextOverflowHelper.areEqual(overflow, other.overflow)) return false
        if (density != other.density) return false
        if (layoutDirection != other.layoutDirection) return false
        if (fontFamilyResolver != other.fontFamilyResolver) return false
        if (!Constraints2.areEqual(constraints, other.constraints)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + placeholders.hashCode()
        // maxLines is added as a plain Int, and any overflow in this running sum wraps silently.
        result = 31 * result + maxLines
        result = 31 * result + softWrap.hashCode()
        // overflow and constraints are hashed from their raw Int and Long values, so the helpers'
        // areEqual must agree with plain value equality for hashCode to stay consistent with
        // equals.
        result = 31 * result + overflow
        result = 31 * result + density.hashCode()
        result = 31 * result + layoutDirection.hashCode()
        result = 31 * result + fontFamilyResolver.hashCode()
        result = 31 * result + constraints.hashCode()
        return result
    }
}
