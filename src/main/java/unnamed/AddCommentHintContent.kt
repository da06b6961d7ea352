/*
 * Holds a composable that shows the localized add-comment hint at 16sp, in the theme's text color
 * at 60 percent opacity, for use as placeholder text.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R

internal object AddCommentHintContent {
    val instance: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.add_comment_here),
            style = TextStyle(
                color = LocalAppColors.current.textColor.copy(alpha = 0.6f),
                fontSize = 16.sp
            )
        )
    }
}
