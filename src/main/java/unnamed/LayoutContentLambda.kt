package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Wraps [content] in a weighted box of the enclosing column.
 */

@Composable
fun ColumnScope.LayoutContentLambda(
    content: @Composable () -> Unit
) {
    // With fill = false the box may be smaller than its weighted share and wraps its content.
    Box(
        modifier = Modifier.weight(1f, fill = false)
            .padding(bottom = TaskTargetSurface.BottomPaddingLarge)
            .align(Alignment.Start)
    ) {
        content()
    }
}
