/*
 * Lays out a list item as a column: an optional headline, then a full-width row with the leading
 * and trailing content, then a divider if any of the three slots is set. Only the leading content
 * receives the supplied text style; the headline and trailing content keep the surrounding style.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

class ListItemContentLambda(
    private val leadingContent: (@Composable () -> Unit)?,
    private val trailingContent: (@Composable () -> Unit)?,
    private val headlineContent: (@Composable () -> Unit)?,
    private val colors: ColorPalette,
    private val textStyle: TextStyle
) {
    @Composable
    operator fun invoke() {
        Column(
            Modifier
                .fillMaxWidth()
        ) {
            this@ListItemContentLambda.headlineContent?.invoke()
            // If both leading and trailing are set, SpaceBetween pushes them to opposite edges. If
            // only leading is set, it uses Start. If only trailing is set, or neither, it uses
            // End, so trailing content alone sits at the right.
            Row(
                modifier = Modifier.fillMaxWidth(), horizontalArrangement = if (this@ListItemContentLambda.leadingContent != null && this@ListItemContentLambda.trailingContent != null) {
                    Arrangement.SpaceBetween
                } else if (this@ListItemContentLambda.leadingContent != null) {
                    Arrangement.Start
                } else Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                this@ListItemContentLambda.leadingContent?.let {
                    ProvideTextStyle(textStyle) {
                        it()
                    }
                }
                this@ListItemContentLambda.trailingContent?.invoke()
            }
            // When all three slots are null, the column holds only an empty row and no divider.
            if (this@ListItemContentLambda.headlineContent != null || this@ListItemContentLambda.leadingContent != null || this@ListItemContentLambda.trailingContent != null) {
                HorizontalDivider(
                    color = colors.dividerColor,
                )
            }
        }
    }
}
