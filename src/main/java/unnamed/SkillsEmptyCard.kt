/*
 * Lays out an empty-state card as a centered column: an illustration, then a bold black title and
 * a smaller gray subtitle, each preceded by a 4 dp spacer, then an optional action button. The
 * caller's modifier is extended with a transparent rectangular background and full width. All text
 * is center-aligned, so multi-line titles and subtitles stay centered under the image.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource

/**
 * Content of the empty-state skills card: an image, a title, a subtitle and, unless
 * [hideAction] is set, an action button.
 */
@Composable
public fun ColumnScope.SkillsEmptyCard(
    modifier: Modifier,
    title: String,
    subtitle: String,
    hideAction: Boolean,
    onActionClick: () -> Unit,
    actionEnabled: Boolean,
    actionContent: @Composable RowScope.() -> Unit,
): Unit {
    // The caller's modifier comes first, so any size or padding it sets constrains the background
    // and full-width modifiers added after it.
    Column(
        modifier = modifier
            .background(color = Color.Transparent, shape = RectangleShape)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val painter = painterResource(R.drawable.ic_skills_card_empty_state)
        // A null content description marks the illustration as decorative, so accessibility
        // services skip it.
        Image(painter, null)

        Spacer(Modifier.height(4.dp))

        // The title uses 16 sp text on a 24 sp line height, giving 8 sp of extra spacing per line.
        Text(
            text = title,
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
        )

        Spacer(Modifier.height(4.dp))

        // The subtitle color comes from the gray_text resource instead of a fixed color, unlike
        // the black title.
        Text(
            text = subtitle,
            color = colorResource(R.color.gray_text),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
        )

        // The button is shown only when hideAction is false. actionEnabled is passed as the
        // button's filled flag.
        if (!hideAction) {
            // The 16 dp top padding stands in for a spacer between the subtitle and the button.
            ButtonComposables.ActionButton(
                onClick = onActionClick,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                showFilled = actionEnabled,
                content = actionContent,
            )
        }
    }
}
