/*
 * Row-scoped composable that shows the localized register label as one line of 16sp text in the
 * primary-action weight, with an ellipsis when it overflows.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource

object RegisterButtonContent {
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.register),
            fontSize = 16.sp,
            fontWeight = FontWeights.primaryActionLabel,
            lineHeight = 24.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
