/*
 * Returns a composable that shows the text only when it is not blank.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

fun MarkdownBlockLambda(
    textState: MutableState<String>,
) = @Composable {
    if (textState.value.isNotBlank()) {
        TextComposable(textState.value)
    }
}
