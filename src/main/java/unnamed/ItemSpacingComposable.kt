/*
 * Limits a composable's height to what minItems and maxItems lines of text in the given style
 * would take. It measures one line and two lines of sample text and takes the difference as the
 * height of each extra line. It then turns the line counts into dp bounds.
 */
package unnamed

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

@Composable
fun Modifier.ItemSpacingComposable(
    minItems: Int,
    maxItems: Int,
    itemSpec: TextStyle

): Modifier {
    validateMinMaxLines(minItems, maxItems)
    // One to unlimited lines needs no bound, so the modifier is returned unchanged and nothing is
    // measured.
    if (minItems == 1 && maxItems == Int.MAX_VALUE) return this

    val density = LocalDensity.current
    val fontFamilyResolver = LocalFontFamilyResolver.current
    val layoutDirection = LocalLayoutDirection.current

    val textStyle = remember(itemSpec, layoutDirection) {
        resolveTextStyle(itemSpec, layoutDirection)
    }

    // The resolved typeface is a key of the measurements below, so they are redone once the font has loaded
    val typeface = remember(fontFamilyResolver, textStyle) {
        fontFamilyResolver.resolve(
            textStyle.fontFamily,
            textStyle.fontWeight ?: FontWeight.Normal,
            textStyle.fontStyle ?: FontStyle.Normal,
            textStyle.fontSynthesis ?: FontSynthesis.All
        )
    }

    val singleLineHeightPx: Int =
        remember(density, fontFamilyResolver, itemSpec, layoutDirection, typeface.value) {
            TextSizeCalculator.measure(
                textStyle = textStyle,
                density = density,
                fontFamilyResolver = fontFamilyResolver,
                text = TextSizeCalculator.sample,
                maxLines = 1
            ).height
        }

    // Measuring two lines and subtracting one captures the spacing between lines, which a
    // single-line measurement lacks. For example, 20 px for one line and 44 px for two gives 24 px
    // per added line.
    val additionalLineHeightPx: Int =
        remember(density, fontFamilyResolver, itemSpec, layoutDirection, typeface.value) {
            TextSizeCalculator.measure(
                textStyle = textStyle,
                density = density,
                fontFamilyResolver = fontFamilyResolver,
                text = TextSizeCalculator.sample + "\n" + TextSizeCalculator.sample,
                maxLines = 2
            ).height
        } - singleLineHeightPx

    // With those numbers, minItems 3 gives 20 + 2 × 24 = 68 px, converted to dp by density. A
    // count of 1 or Int.MAX_VALUE leaves that side Dp.Unspecified.
    return this.heightIn(
        min = if (minItems == 1) Dp.Unspecified
        else with(density) { ((minItems - 1) * additionalLineHeightPx + singleLineHeightPx).toDp() },
        max = if (maxItems == Int.MAX_VALUE) Dp.Unspecified
        else with(density) { ((maxItems - 1) * additionalLineHeightPx + singleLineHeightPx).toDp() }
    )
}
