/*
 * Renders a lazy-list row that shows a 32 dp progress spinner at the row's top-left, inside 8 dp
 * padding across the full width.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.LoadingRowItemContent() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The colour is read from LocalAppColors, so the spinner follows whatever app colours are
        // provided above it in the composition.
        ProgressSpinner(
            Modifier.size(32.dp),
            LocalAppColors.current.primary
        )
    }
}
