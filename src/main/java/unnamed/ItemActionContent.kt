/*
 * Picks list item content from the action: "defaultClick" shows SmartCardPlaceholder, and any
 * other string shows ItemActionRow.
 */
package unnamed

import androidx.compose.runtime.Composable

class ItemActionContent(private val action: String) {
    @Composable
    operator fun ListItemScope.invoke(
        index: Int
    ) {
        when (action) {
            "defaultClick" -> SmartCardPlaceholder()
            else -> ItemActionRow()
        }
    }
}
