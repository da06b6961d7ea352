package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R

/**
 * Row content for a view-all button; the text color follows LocalContentColor, so it matches the
 * enclosing content color.
 */
val viewAllButtonLambda: (@Composable RowScope.() -> Unit) =  {
    Text(
        stringResource(id = R.string.view_all),
        style = TextStyle(
            color = LocalContentColor.current,
            fontSize = 13.sp,
            fontWeight = FontWeight.Black,
            lineHeight = 20.sp
        )
    )
}
