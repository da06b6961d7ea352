/*
 * Value type for paragraph text settings that rejects a specified line height below zero. merge
 * passes every field of the other style to ParagraphStyles.merge, with this style as the base.
 * equals, hashCode and toString cover all nine fields, and helper types compare and print the
 * packed int and long fields.
 */
package unnamed

class ParagraphStyle(
    val textAlign: Int,
    val textDirection: Int,
    val lineHeight: Long,
    val textIndent: FontStyle3?,
    val platformStyle: PlatformStyle?,
    val lineHeightStyle: LineHeightSettings?,
    val lineBreak: Int,
    val hyphens: Int,
    val textMotion: MotionSetting?) {

    /**
     * This constructor sets platformStyle, lineHeightStyle and textMotion to null, lineBreak to 0
     * and hyphens to Int.MIN_VALUE.
     */
    constructor(
        textAlign: Int = Int.MIN_VALUE,
        textDirection: Int = Int.MIN_VALUE,
        lineHeight: Long = TextSize.UNSPECIFIED,
        textIndent: FontStyle3?
    ) : this(textAlign, textDirection, lineHeight, textIndent, null, null, 0, Int.MIN_VALUE, null)

    init {
        // The test is written as !(value >= 0), so a NaN value throws as well as a negative one;
        // an unspecified line height is not checked.
        if (!TextSize.areEqual(lineHeight, TextSize.UNSPECIFIED) && !(TextSize.getValue(lineHeight) >= 0.0f)) {
            throw IllegalStateException("lineHeight can't be negative (" + TextSize.getValue(lineHeight) + ")")
        }
    }

    fun merge(other: ParagraphStyle?): ParagraphStyle {
        // With a null other, this same instance is returned and no new style is built.
        if (other == null) return this

        // Every field of other is passed, and ParagraphStyles.merge decides how each one is chosen
        // against this style.
        return ParagraphStyles.merge(this,
            other.textAlign,
            other.textDirection,
            other.lineHeight,
            other.textIndent,
            other.platformStyle,
            other.lineHeightStyle,
            other.lineBreak,
            other.hyphens,
            other.textMotion)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParagraphStyle) return false
        if (!TextAlignment.areEqual(textAlign, other.textAlign)) return false
        if (!WritingDirection.areEqual(textDirection, other.textDirection)) return false
        if (!TextSize.areEqual(lineHeight, other.lineHeight)) return false
        if (textIndent != other.textIndent) return false
        if (platformStyle != other.platformStyle) return false
        if (lineHeightStyle != other.lineHeightStyle) return false
        if (lineBreak != other.lineBreak) return false
        if (!HyphenMode.areEqual(hyphens, other.hyphens)) return false
        if (textMotion != other.textMotion) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is built from the same nine fields that equals compares, each folded in with
        // the multiplier 31; a null nested style adds 0.
        var result = textAlign.hashCode() * 31
        result = IntHash.mix(textDirection, result, 31)
        val unitTypes = TextSize.TYPES
        result = LongHash.mix(result, 31, lineHeight)
        result = (result + (textIndent?.hashCode() ?: 0)) * 31
        result = (result + (platformStyle?.hashCode() ?: 0)) * 31
        result = (result + (lineHeightStyle?.hashCode() ?: 0)) * 31
        result = IntHash.mix(lineBreak, result, 31)
        result = IntHash.mix(hyphens, result, 31)
        return result + (textMotion?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ParagraphStyle(textAlign=" + TextAlignment.asString(textAlign) +
            ", textDirection=" + WritingDirection.asString(textDirection) +
            ", lineHeight=" + TextSize.asString(lineHeight) +
            ", textIndent=" + textIndent +
            ", platformStyle=" + platformStyle +
            ", lineHeightStyle=" + lineHeightStyle +
            ", lineBreak=" + LineBreakMode.asString(lineBreak) +
            ", hyphens=" + HyphenMode.asString(hyphens) +
            ", textMotion=" + textMotion + ")"
    }
}
