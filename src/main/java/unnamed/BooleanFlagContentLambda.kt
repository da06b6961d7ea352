/*
 * Works as a `(Composer, Int)` function that calls `ComposableRenderer.render` again with the
 * values it stored at construction. The composer it is given is passed through, and the change
 * flags are built from a fixed constant through `updateChangedFlags`.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Restarts the flag content composable with the captured arguments
internal class BooleanFlagContentLambda(
    val enabled: Boolean,
    val onClick: () -> Unit,
    val isError: Boolean,
    val isSelected: Boolean,
    val isHighlighted: Boolean,
    val description: String,
    val state: Listener,
    val content: @Composable () -> Unit,
    changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ComposableRenderer.render(
            enabled,
            onClick,
            isError,
            isSelected,
            isHighlighted,
            description,
            state,
            content,
            composer,
            updateChangedFlags(805306375)
        )
    }
}
