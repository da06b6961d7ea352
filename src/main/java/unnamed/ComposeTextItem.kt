/*
 * Draws a full-width row with 8 dp padding, holding a vertically centred 32 dp progress indicator
 * in the theme's primary color. The title is never drawn as text; it only feeds the indicator's
 * semantics properties.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.ComposeTextItem(title: String) {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(8.dp)

    Row(
        modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Keyed on title, so the properties object is rebuilt only when the title changes, not on
        // every recomposition.
        val semanticsProperties = remember(title) { MultiCaseFunction(title, 2) }

        CircularProgressIndicator(
            modifier = Modifier
                .size(32.dp)
                .semantics(false, semanticsProperties),
            color = MaterialTheme.colors.primary
        )
    }
}
