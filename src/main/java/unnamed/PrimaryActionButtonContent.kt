/*
 * Renders a button label as a single line of 16sp text with 24sp line height and the shared label
 * weight, cutting off long text with an ellipsis.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.unit.sp

class PrimaryActionButtonContent(
    private val label: String?,
) : PredicateFunction {
    @Composable
    override fun RowScope.Content() {
        // A null label is shown as empty text, so the Text is still laid out.
        val text = label ?: ""
        val fontSize = 16.sp
        val lineHeight = 24.sp
        Text(
            text = text,
            fontSize = fontSize,
            fontWeight = TextWeights.labelWeight,
            lineHeight = lineHeight,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
