/*
 * Shared composable lambdas for list content. The first draws a placeholder for any indexed item
 * and ignores the index. The second draws a full-width column with 8 dp padding that centres a 32
 * dp loading spinner.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Holds list item composables. */
object ListComposables {
    /** Content for each indexed list item. */
    val headerContent: @Composable ListItemScope.(Int) -> Unit = { _ ->
        PlaceholderItem()
    }

    /** Single list item that shows a loading spinner. */
    val itemContent: @Composable ListItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(8.dp),
            verticalArrangement = LayoutArrangements.centered,
            horizontalAlignment = LayoutAlignment.Companion.centered,
        ) {
            // The accent color is read from LocalThemeColors during composition, so it follows the
            // theme the caller provides.
            LoadingSpinner(
                Modifier.height(32.dp),
                LocalThemeColors.current.accent,
            )
        }
    }
}
