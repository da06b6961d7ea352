/*
 * Shows the text through TextComposable, with semantics properties taken from an ApplyStringAction
 * built for that text.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

@Composable
fun TextBlockComposable(
    text: String,
) {
    // Keyed on text, so the same instance is reused until the text changes.
    val applyStringAction = remember(text) {
        ApplyStringAction(text)
    }

    TextComposable(
        text = text,
        modifier = Modifier.semantics(mergeDescendants = false, properties = applyStringAction)
    )
}
