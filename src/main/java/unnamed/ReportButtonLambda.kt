/*
 * Draws the report label inside a row at 16sp with a 24sp line height. It stays on one line and
 * ends in an ellipsis when it does not fit.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import androidx.compose.foundation.layout.RowScope

object ReportButtonLambda {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = stringResource(R.string.res_report),
            fontSize = 16.sp,
            lineHeight = 24.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
