/*
 * Holds a lazy-list item composable that shows a progress spinner centered in a full-width row
 * with 8dp padding, drawn in the theme's accent color.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

internal object ItemLayoutContent {
    val instance: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a 24dp spinner and 8dp padding on each side, the row is 40dp tall.
            ProgressSpinner(
                modifier = Modifier.size(24.dp),
                color = LocalAppColors.current.accent,
                strokeWidth = 2.dp
            )
        }
    }
}
