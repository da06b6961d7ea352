/*
 * A lazy-list item body that places an 8 dp gap above the loading spinner.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object LoadingIndicatorItemContent {
    @Composable
    operator fun LazyItemScope.invoke(
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // The spinner fills the item and sits centred.
        LoadingIndicator()
    }
}
