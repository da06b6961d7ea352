/*
 * Row-scoped composable that shows the localized help label as 13sp text, coloured from the
 * current text theme's content colour and set with a 24sp line height.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource

object HelpButtonContent {
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.res_help),
            color = ThemeColors.text.current.contentColor,
            fontSize = 13.sp,
            fontWeight = FontWeights.textButtonLabel,
            lineHeight = 24.sp,
        )
    }
}
