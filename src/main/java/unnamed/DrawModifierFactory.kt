/*
 * Appends a drawBehind step to the given modifier, drawn by a TintedDrawLambda built from the
 * theme colour, the predicate and the enabled flag.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind

/** Wraps a [drawBehind] call with a [remember] to stabilise the draw lambda. */
class DrawModifierFactory(
    val enabled: Boolean,
    val predicate: () -> Boolean,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val borderColor =
            ThemeColors3.colorScheme.current.color
        // Keyed on all three inputs, so recomposition reuses one lambda until any of them changes.
        val drawLambda = remember(borderColor, predicate, enabled) {
            TintedDrawLambda(borderColor, predicate, enabled)
        }
        return modifier.drawBehind(drawLambda)
    }
}
