/*
 * Button row content that shows the label as bold 16sp text on one line, cut off with an ellipsis.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.RowScope

/**
 * Content of a PrimaryActionButton: the label on a single line.
 */
class PrimaryActionButtonContent2(private val label: String?) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        // A null label renders as empty text; softWrap false plus maxLines 1 keep long labels from
        // wrapping.
        Text(
            label ?: "",
            fontSize = 16.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
}
