package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent

/**
 * Draws the border for the given enabled state and colors, depending on whether
 * the interaction source is focused.
 */
class ContentLambda7(
    val state: InteractionStream,
    val enabled: Boolean,
    val colors: BorderColors,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Focus is read as Compose state, so a focus change recomposes and rebuilds the border
        // drawer.
        val isFocused = collectAsState(state).value
        return Modifier.drawWithContent(
            IndicatorDrawer(
                render(
                    enabled,
                    false,
                    isFocused,
                    colors,
                    ThemeDefaults.borderWidthThick,
                    ThemeDefaults.borderWidthThin,
                )
            )
        )
    }
}
