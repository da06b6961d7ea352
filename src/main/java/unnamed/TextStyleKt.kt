/*
 * Overlays paragraph style arguments onto a base style, where each argument has an unset marker.
 * The markers are Int.MIN_VALUE for textAlign, textDirection and hyphens, an unspecified unit for
 * lineHeight, 0 for lineBreak and null for the object fields.
 */
package unnamed

import androidx.compose.ui.unit.isUnspecified

/**
 * Matches the unset lineBreak marker 0 used by merge.
 */
val DefaultLineBreak: Int = 0
val DefaultLineHeight: Long = TextUnitKt.Unspecified

// Returns base itself when no argument overrides one of its values
fun merge(
    base: ParagraphStyle,
    textAlign: Int,
    textDirection: Int,
    lineHeight: Long,
    textIndent: TextIndent?,
    platformStyle: PlatformParagraphStyle?,
    lineHeightStyle: LineHeightStyle?,
    lineBreak: Int,
    hyphens: Int,
    textMotion: TextMotion?,
): ParagraphStyle {
    // Each argument passes when it is unset or equal to the base's value, so passing the base's
    // own values also returns base without allocating.
    if (
        (TextStyleConfig.isEqual(textAlign, Int.MIN_VALUE) || TextStyleConfig.isEqual(textAlign, base.textAlign)) &&
        (lineHeight.isUnspecified || TextUnitKt.isEqual(lineHeight, base.lineHeight)) &&
        (textIndent == null || textIndent == base.textIndent) &&
        (TextDirection.isEqual(textDirection, Int.MIN_VALUE) || TextDirection.isEqual(textDirection, base.textDirection)) &&
        (platformStyle == null || platformStyle == base.platformStyle) &&
        (lineHeightStyle == null || lineHeightStyle == base.lineHeightStyle) &&
        (lineBreak == 0 || lineBreak == base.lineBreak) &&
        (Hyphens.valuesEqual(hyphens, Int.MIN_VALUE) || Hyphens.valuesEqual(hyphens, base.hyphens)) &&
        (textMotion == null || textMotion == base.textMotion)
    ) return base

    // Each field takes the argument unless it is unset. For example, textAlign Int.MIN_VALUE with
    // lineHeight 20.sp against a base of 16.sp keeps the base alignment and uses 20.sp.
    return ParagraphStyle(
        if (TextStyleConfig.isEqual(textAlign, Int.MIN_VALUE)) base.textAlign else textAlign,
        if (TextDirection.isEqual(textDirection, Int.MIN_VALUE)) base.textDirection else textDirection,
        if (lineHeight.isUnspecified) base.lineHeight else lineHeight,
        if (textIndent == null) base.textIndent else textIndent,
        if (base.platformStyle != null && platformStyle == null) base.platformStyle
            else platformStyle,
        if (lineHeightStyle == null) base.lineHeightStyle else lineHeightStyle,
        if (lineBreak == 0) base.lineBreak else lineBreak,
        if (Hyphens.valuesEqual(hyphens, Int.MIN_VALUE)) base.hyphens else hyphens,
        if (textMotion == null) base.textMotion else textMotion
    )
}
