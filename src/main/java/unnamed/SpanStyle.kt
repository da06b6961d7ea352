/*
 * Holds a span's text styling: foreground, font attributes, spacing, baseline, transform, locale,
 * background, decoration, shadow, platform style and draw style. The convenience constructor takes
 * a plain Color, wraps it into a TextForegroundStyle and leaves drawStyle null. equals splits its
 * checks between two helpers, and the two together cover all sixteen properties. merge hands the
 * other style's values, with its foreground split into color, brush and alpha, to
 * TextStyleUtil.merge.
 */
package unnamed

class SpanStyle constructor(
    val color: TextForegroundStyle,
    val fontSize: TextUnit,
    val fontWeight: FontWeight?,
    val fontStyle: FontStyle?,
    val fontSynthesis: FontSynthesis?,
    val fontFamily: FontFamily?,
    val fontFeatureSettings: String?,
    val letterSpacing: TextUnit,
    val baselineShift: BaselineShift?,
    val textGeometricTransform: TextGeometricTransform?,
    val localeList: LocaleList?,
    val background: Color,
    val textDecoration: TextDecoration?,
    val shadow: Shadow?,
    val platformStyle: PlatformSpanStyle?,
    val drawStyle: DrawStyle?
) {

    /**
     * Create a [SpanStyle] with default properties.
     */
    constructor(
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        fontStyle: FontStyle? = null,
        fontSynthesis: FontSynthesis? = null,
        fontFamily: FontFamily? = null,
        fontFeatureSettings: String? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        baselineShift: BaselineShift? = null,
        textGeometricTransform: TextGeometricTransform? = null,
        localeList: LocaleList? = null,
        background: Color = Color.Unspecified,
        textDecoration: TextDecoration? = null,
        shadow: Shadow? = null,
        platformStyle: PlatformSpanStyle? = null
    ) : this(
        if (color != Color.Unspecified) {
            // A specified color is wrapped, so Color.Red becomes ColorStyle(Color.Red).
            ColorStyle(color)
        } else {
            // Color.Unspecified maps to TextForegroundStyle.Unspecified, not to a ColorStyle.
            TextForegroundStyle.Unspecified
        },
        fontSize,
        fontWeight,
        fontStyle,
        fontSynthesis,
        fontFamily,
        fontFeatureSettings,
        letterSpacing,
        baselineShift,
        textGeometricTransform,
        localeList,
        background,
        textDecoration,
        shadow,
        platformStyle,
        null
    )

    /**
     * Compares twelve properties: the font, spacing, baseline, transform, locale, background and
     * platform ones. color, textDecoration, shadow and drawStyle are left to
     * equalsRemainingAttributes.
     */
    fun equalsFontAttributes(other: SpanStyle): Boolean {
        if (this === other) return true

        if (fontSize != other.fontSize) return false
        if (fontWeight != other.fontWeight) return false
        if (fontStyle != other.fontStyle) return false
        if (fontSynthesis != other.fontSynthesis) return false
        if (fontFamily != other.fontFamily) return false
        if (fontFeatureSettings != other.fontFeatureSettings) return false
        if (letterSpacing != other.letterSpacing) return false
        if (baselineShift != other.baselineShift) return false
        if (textGeometricTransform != other.textGeometricTransform) return false
        if (localeList != other.localeList) return false
        if (background != other.background) return false
        if (platformStyle != other.platformStyle) return false

        return true
    }

    /**
     * Covers the four properties that equalsFontAttributes skips.
     */
    fun equalsRemainingAttributes(other: SpanStyle): Boolean {
        // Check remaining attributes.
        if (color != other.color) return false
        if (textDecoration != other.textDecoration) return false
        if (shadow != other.shadow) return false
        if (drawStyle != other.drawStyle) return false

        return true
    }

    /**
     * Returns this style merged with [other], or this style itself when [other] is null.
     */
    fun merge(other: SpanStyle?): SpanStyle {
        if (other == null) return this
        // TextStyleUtil.merge decides how each of other's values combines with this style's.
        return TextStyleUtil.merge(
            this,
            other.color.color,
            other.color.brush,
            other.color.alpha,
            other.fontSize,
            other.fontWeight,
            other.fontStyle,
            other.fontSynthesis,
            other.fontFamily,
            other.fontFeatureSettings,
            other.letterSpacing,
            other.baselineShift,
            other.textGeometricTransform,
            other.localeList,
            other.background,
            other.textDecoration,
            other.shadow,
            other.platformStyle,
            other.drawStyle
        )
    }

    override fun toString(): String {
        // The foreground is printed as its three parts, color, brush and alpha, not as one value.
        return "SpanStyle(" +
                "color=${color.color}, " +
                "brush=${color.brush}, " +
                "alpha=${color.alpha}, " +
                "fontSize=$fontSize, " +
                "fontWeight=$fontWeight, " +
                "fontStyle=$fontStyle, " +
                "fontSynthesis=$fontSynthesis, " +
                "fontFamily=$fontFamily, " +
                "fontFeatureSettings=$fontFeatureSettings, " +
                "letterSpacing=$letterSpacing, " +
                "baselineShift=$baselineShift, " +
                "textGeometricTransform=$textGeometricTransform, " +
                "localeList=$localeList, " +
                "background=$background, " +
                "textDecoration=$textDecoration, " +
                "shadow=$shadow, " +
                "platformStyle=$platformStyle, " +
                "drawStyle=$drawStyle" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpanStyle) return false
        // Two styles are equal only when both helper comparisons pass.
        return equalsFontAttributes(other) &&
                equalsRemainingAttributes(other)
    }

    override fun hashCode(): Int {
        // The foreground contributes its color, brush and alpha separately, rather than its own
        // hashCode.
        var result = color.color.hashCode()
        // Each step multiplies the running result by 31 and adds the next field's hash, with null
        // counting as 0. For example, a null brush gives 31 * result + 0.
        result = 31 * result + (color.brush?.hashCode() ?: 0)
        result = 31 * result + color.alpha.hashCode()
        result = 31 * result + fontSize.hashCode()
        result = 31 * result + (fontWeight?.hashCode() ?: 0)
        result = 31 * result + (fontStyle?.hashCode() ?: 0)
        result = 31 * result + (fontSynthesis?.hashCode() ?: 0)
        result = 31 * result + (fontFamily?.hashCode() ?: 0)
        result = 31 * result + (fontFeatureSettings?.hashCode() ?: 0)
        result = 31 * result + letterSpacing.hashCode()
        result = 31 * result + (baselineShift?.hashCode() ?: 0)
        result = 31 * result + (textGeometricTransform?.hashCode() ?: 0)
        result = 31 * result + (localeList?.hashCode() ?: 0)
        result = 31 * result + background.hashCode()
        result = 31 * result + (textDecoration?.hashCode() ?: 0)
        result = 31 * result + (shadow?.hashCode() ?: 0)
        result = 31 * result + (platformStyle?.hashCode() ?: 0)
        result = 31 * result + (drawStyle?.hashCode() ?: 0)
        return result
    }
}
