/*
 * Shows the given column content in a plain Column that stacks children from the top, aligned to
 * the start edge.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
public fun ComposeLayoutLambda(content: @Composable ColumnScope.() -> Unit) {
  // These arguments are Column's usual defaults, so callers get standard top-start stacking with
  // no extra modifier.
  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    content = content
  )
}
