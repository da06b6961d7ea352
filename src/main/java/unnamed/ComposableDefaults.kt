/*
 * Holds a composable lambda that passes its Toast2 argument to ContentCards.content with null and
 * zero defaults.
 */
package unnamed

import androidx.compose.runtime.Composable

internal object ComposableDefaults {
    val contentLambda: @Composable (Toast2) -> Unit = { current ->
        ContentCards.content(current, null, null, 0L, 0L, 0L, 0L, 0L)
    }
}
