/*
 * Draws the reason prompt string in the theme's onSurface color at 60% opacity, dimmer than
 * regular text.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalnovik.learning.R

object ReasonTextLambda {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(R.string.res_please_describe_your_reason_here), color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
        )
    }
}
