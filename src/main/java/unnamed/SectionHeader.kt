/*
 * Draws a full-width row with a title block on the left and an optional view-all icon button on
 * the right. The text column takes the leftover width through its weight, so long titles ellipsize
 * instead of pushing the button out. The title may wrap to two lines without a subtitle but gets
 * one line when a subtitle is present. Tapping the button calls viewAllClicked directly.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R

@Composable
fun showSectionHeader(
    title:String ,
    subTitle : String = "",
    showViewAllContainer: Boolean = true,
    viewAllClicked: () -> Unit
) {
    // Start padding is 24.dp against 8.dp at the end, and SpaceBetween pushes the button to the
    // far edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Text on the left side, occupying available space
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With a subtitle the title is held to one line, so the text block stays at most three
            // lines.
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (subTitle.isNotEmpty()) 1 else 2,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Black,
                    lineHeight = 27.sp,
                )
            )

            // Conditionally show the second line
            if (subTitle.isNotEmpty()) {
                // No overflow is set, so a subtitle beyond two lines is clipped, not ellipsized.
                Text(
                    text = subTitle,
                    maxLines = 2,
                    style = TextStyle(
                       color = colorResource(id = R.color.color_search_text_modern),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Black,
                        lineHeight = 21.sp,
                    )
                )
            }
        }

        // Container with the view all button
        if (showViewAllContainer) {
            // Without this button the weighted text column takes the whole row width.
            IconButton(
                onClick = viewAllClicked,
                modifier = Modifier.size(33.dp)
            ) {
                // The view-all string labels the icon for accessibility services.
                Icon(
                    painter = ViewAllButtonComposables.viewAllButtonLambda(),
                    contentDescription = stringResource(R.string.view_all)
                )
            }
        }
    }
}
