/*
 * Supplies content with theme colors, shapes and typography, plus an indication, a default brush
 * and fallback colors derived from the text color. Each parameter defaults to the value already in
 * scope, so a nested call with no arguments keeps the outer theme.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// Created when this file is loaded; the value itself is not read here.
private val themeFlagLocal = Y00.d { false }

@Composable
fun ThemedSurface(
    colors: ThemeColors = LocalThemeColors.current,
    shapes: ThemeShapes = LocalThemeShapes.current,
    typography: Rr3 = LocalThemeTypography.current,
    content: @Composable () -> Unit
) {
    val indication = rememberDefault()
    // Keyed on the text color only, so the pair is rebuilt only when that color changes.
    val fallbackColors = remember(colors.text) { FallbackColors(colors.text, colors.text.withAlpha(.4f)) }
    Y00.b(
        arrayOf(
            LocalThemeColors.b(colors),
            androidx.compose.foundation.e.a_4.b(indication),
            defaultBrush.b(DefaultContentProvider),
            LocalThemeShapes.b(shapes),
            LocalFallbackColors.b(fallbackColors),
            LocalThemeTypography.b(typography)
        ),
        ThemedContent(typography, content)
    )
}
