/*
 * Composes a styled box whose semantics take SignalResetAction's properties without merging
 * descendants, and fills it with a ConditionalContentSlot built from the given state.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

class ScaffoldContentLambda2(
    val content: MutableState3
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        ComposeViewHelpers.styledBox(
            modifier = Modifier.semantics(
                mergeDescendants = false,
                properties = SignalResetAction.instance
            ),
            ConditionalContentSlot(content)
        )
    }
}
