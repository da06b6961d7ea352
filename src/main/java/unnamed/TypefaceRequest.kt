/*
 * Key for a typeface lookup, with equality, hashing and text form written out by hand. fontStyle
 * and fontSynthesis are raw Ints, compared and printed through FontStyle2 and FontSynthesis helper
 * calls. The other three fields use their own equals, so two requests match only when all five
 * checks pass.
 */
package unnamed

class TypefaceRequest(
    val fontFamily: FontFamily?,
    val fontWeight: FontWeight,
    val fontStyle: Int,
    val fontSynthesis: Int,
    val resourceLoaderCacheKey: Any?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TypefaceRequest) return false

        if (fontFamily != other.fontFamily) return false
        if (fontWeight != other.fontWeight) return false
        if (!FontStyle2.equalsImpl(fontStyle, other.fontStyle)) return false
        if (!FontSynthesis.a(fontSynthesis, other.fontSynthesis)) return false
        if (resourceLoaderCacheKey != other.resourceLoaderCacheKey) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses a 31-multiplier hash where null fields count as 0. For example, with no font family
        // the first step gives 0, then the result becomes 31 * 0 + fontWeight.hashCode().
        var result = fontFamily?.hashCode() ?: 0
        result = 31 * result + fontWeight.hashCode()
        result = 31 * result + fontStyle.hashCode()
        result = 31 * result + fontSynthesis.hashCode()
        result = 31 * result + (resourceLoaderCacheKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TypefaceRequest(" +
                "fontFamily=$fontFamily, " +
                "fontWeight=$fontWeight, " +
                "fontStyle=${FontStyle2.toStringImpl(fontStyle)}, " +
                "fontSynthesis=${FontSynthesis.b(fontSynthesis)}, " +
                "resourceLoaderCacheKey=$resourceLoaderCacheKey" +
                ")"
    }
}
