/*
 * Composable that hands its modifier and content straight to wrapContent and adds nothing else.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ComposableContentLambda4(
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    wrapContent(modifier, content)
}
