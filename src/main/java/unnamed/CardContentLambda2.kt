/*
 * Lays out a padded card whose content lists the given items and passes selections to onSelect; it
 * is invoked as an extension inside a column scope.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope

class CardContentLambda2(
    private val items: ArrayList<Any>,
    private val onSelect: (CommentsActions) -> Unit
) {

    @Composable
    operator fun ColumnScope.invoke() {
        CardLayout(
            modifier = Modifier.padding(vertical = 8.dp),
            content = remember(items, onSelect) {
                ItemsListContent(
                    items,
                    onSelect
                )
            }
        )
    }
}
