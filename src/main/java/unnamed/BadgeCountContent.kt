/*
 * Shows a count as a row detail, capped so that 150 reads "99+" while 99 reads "99".
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.layout.RowScope

@Composable
fun RowScope.BadgeCountContent(count: Int, label: String) {
    // The semantics properties are remembered per label, so they are rebuilt only when label
    // changes.
    ComposeDataRowDetail(
        text = if (count > 99) {
            "99+"
        } else {
            count.toString()
        },
        modifier = Modifier.semantics(
            mergeDescendants = false,
            properties = remember(label) { PINPageToken(label, 0) }
        ),
    )
}
