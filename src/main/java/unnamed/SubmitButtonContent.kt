/*
 * Row-scoped composable that shows the localized submit label as one line of 16sp primary-action
 * text, cut with an ellipsis when it overflows the row.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource

object SubmitButtonContent {
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.submit),
            fontSize = 16.sp,
            fontWeight = FontWeights.primaryActionLabel,
            lineHeight = 24.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
