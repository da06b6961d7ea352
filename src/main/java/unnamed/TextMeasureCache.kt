/*
 * Derives height constraints for text that must show at least a given number of lines. One-line
 * and two-line sample measurements give the first line's height and the spacing between lines.
 * Each instance takes these once, on first use, and stores them in NaN-initialised fields. obtain
 * returns the caller's previous instance or the shared cachedInstance when direction, style,
 * density value and font resolver match; otherwise it builds a new instance and stores that.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.LayoutDirection

// Computes height constraints that fit a minimum number of text lines; the last instance is cached
internal class TextMeasureCache(
    val layoutDirection: LayoutDirection,
    val textStyle: TextStyle,
    val densityInfo: DensityImpl,
    val resolver: FontFamilies.FontLoader
) {
    val resolvedStyle = resolveStyle(textStyle, layoutDirection)

    /**
     * NaN marks the measurements as not yet taken; lineConstraints fills both fields together.
     */
    var lineSpacing = Float.NaN
    var firstLineOffset = Float.NaN

    fun lineConstraints(lineCount: Int, constraints: Long): Long {
        var firstLineOffset = this.firstLineOffset
        var lineSpacing = this.lineSpacing

        if (firstLineOffset.isNaN() || lineSpacing.isNaN()) {
            firstLineOffset = TextMeasurer.measure(
                text = Whitespace.SPACES,
                style = resolvedStyle,
                constraints = ConstraintsFactory.create(),
                density = densityInfo,
                fontFamilyResolver = resolver,
                maxLines = 1,
            ).height

            // Spacing is the two-line height minus the one-line height, so heights of 20 and 46
            // give a spacing of 26.
            lineSpacing = TextMeasurer.measure(
                text = Whitespace.SPACED_LINE,
                style = resolvedStyle,
                constraints = ConstraintsFactory.create(),
                density = densityInfo,
                fontFamilyResolver = resolver,
                maxLines = 2,
            ).height.minus(firstLineOffset)

            this.firstLineOffset = firstLineOffset
            this.lineSpacing = lineSpacing
        }

        // A single line keeps the incoming minimum height. For more lines, the height is
        // firstLineOffset plus one spacing per extra line, rounded and clamped to 0..maxHeight.
        // Three lines give 20 + 26 × 2 = 72.
        val minMax = if (lineCount == 1) {
            Constraints2.minHeight(constraints)
        } else {
            val height = firstLineOffset + lineSpacing * (lineCount - 1)

            Math.round(height)
                .coerceAtLeast(0)
                .coerceAtMost(Constraints2.maxHeight(constraints))
        }
        val maxHeight = Constraints2.maxHeight(constraints)
        return ConstraintsFactory.create(
            minWidth = Constraints2.minWidth(constraints),
            maxWidth = Constraints2.maxWidth(constraints),
            minHeight = minMax,
            maxHeight = maxHeight
        )
    }

    companion object Factory2 {
        var cachedInstance: TextMeasureCache? = null

        fun obtain(
            previous: TextMeasureCache?,
            layoutDirection: LayoutDirection,
            style: TextStyle,
            density: DensityScope,
            fontResolver: FontFamilies.FontLoader
        ): TextMeasureCache {
            // The font resolver is compared by reference, and density only by its density value,
            // so a different fontScale alone still reuses the instance.
            if (
                previous != null &&
                layoutDirection == previous.layoutDirection &&
                style == previous.textStyle &&
                density.density == previous.densityInfo.density &&
                fontResolver === previous.resolver
            ) {
                return previous
            }

            val cached = cachedInstance
            if (
                cached != null &&
                layoutDirection == cached.layoutDirection &&
                style == cached.textStyle &&
                density.density == cached.densityInfo.density &&
                fontResolver === cached.resolver
            ) {
                return cached
            }

            val newTextStyle = resolveStyle(style, layoutDirection)
            val newValue = TextMeasureCache(
                layoutDirection,
                newTextStyle,
                DensityImpl(density.density, density.fontScale),
                fontResolver
            )
            // Only one shared instance is kept, so each new configuration replaces the last one.
            cachedInstance = newValue
            return newValue
        }
    }
}
