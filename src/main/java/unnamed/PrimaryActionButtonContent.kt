package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

class PrimaryActionButtonContent(
    private val label: String?,
) : PredicateFunction {
    @Composable
    override fun ButtonScope.Content() {
        // A null label renders as empty text instead of failing.
        val text = label ?: ""
        val fontSize = ColorFactory.sp(16)
        val lineHeight = ColorFactory.sp(24)
        // Long labels are cut to one line and end with an ellipsis.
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
