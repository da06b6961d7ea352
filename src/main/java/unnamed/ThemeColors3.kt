/*
 * Supplies text selection colors through a composition local. When nothing is provided, it
 * defaults to fallbackColors, which uses one base color for the handles and the same color at 40%
 * alpha for the highlight.
 */
package unnamed

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

val ThemeColors3: ProvidableCompositionLocal<TextSelectionColors> = compositionLocalOf { fallbackColors }

val fallbackColors: TextSelectionColors = run {
    val baseColor = Color(4282550004)
    TextSelectionColors(baseColor, baseColor.copy(alpha = 0.4f))
}
