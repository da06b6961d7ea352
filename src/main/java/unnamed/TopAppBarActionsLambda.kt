/*
 * Fills a top app bar's actions row. The caller's content comes first, then, only when
 * showBackButton is true, a MoreVert IconButton whose click calls onBackClick.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
fun RowScope.TopAppBarActions(
    content: @Composable RowScope.() -> Unit,
    showBackButton: Boolean,
    onBackClick: () -> Unit
) {
    // Custom actions come first in the actions row
    content()

    if (showBackButton) {
        IconButton(onClick = { onBackClick() }) {
            Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
        }
    }
}
