/*
 * Wraps Compose's Layout so callers measure and place their content with the shared
 * ContentMeasurePolicy under their own modifier.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

/** Lays out [content] with [ContentMeasurePolicy]. */
@Composable
fun wrapContent(
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = ContentMeasurePolicy,
    )
}
