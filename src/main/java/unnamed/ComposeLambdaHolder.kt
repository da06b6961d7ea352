/*
 * Holds reusable composable lambdas for a back icon button, an info icon button, a centered submit
 * label and a comment placeholder text. Because each one is a val on a singleton object, it is
 * created once, and every caller that passes it as slot content gets the same lambda instance on
 * every recomposition.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Text

object ComposeLambdaHolder {

    /**
     * Shows the back arrow with the localized back string as its content description for
     * accessibility.
     */
    val backIconLambda: @Composable () -> Unit = {
        PrimaryBodyIconButton(
            icon = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(id = R.string.back)
        )
    }

    /**
     * The null content description makes accessibility services treat this icon as decorative.
     */
    val infoIconLambda: @Composable () -> Unit = {
        PrimaryBodyIconButton(
            icon = painterResource(id = R.drawable.ic_info_skills),
            contentDescription = null
        )
    }

    /**
     * The RowScope receiver lets this fill a row-style content slot, such as a button's, and the
     * full-width Box centers the label horizontally inside that slot.
     */
    val submitButtonLambda: @Composable RowScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // One line with an ellipsis keeps a long translated label from wrapping inside the 32
            // dp start and end padding.
            Text(
                text = stringResource(R.string.submit),
                modifier = Modifier
                    .padding(start = 32.dp, end = 32.dp),
                fontSize = 16.sp,
                lineHeight = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

    /**
     * Hint text drawn in the disabled text color at 14 sp with a 21 sp line height.
     */
    val placeholderLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.add_comment_here),
            color = colorResource(id = R.color.disabled_text_color),
            fontSize = 14.sp,
            lineHeight = 21.sp
        )
    }
}
