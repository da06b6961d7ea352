/*
 * Draws a centered empty-state column: an image, an optional bold title, an optional grey
 * description and an optional action button. OfflineEmptyState fills in the offline title,
 * description and drawable from resources and hands everything to OfflineContent, which does all
 * of the layout. When topPadded is set, OfflineContent overrides the caller's vertical arrangement
 * with Top and adds a fixed top padding.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R
import androidx.compose.ui.Alignment

object OfflineEmptyStateComposables {
    @Composable
    fun OfflineEmptyState(
        modifier: Modifier = Modifier,
        verticalArrangement: Arrangement.Vertical = Arrangement.Center,
        title: String = stringResource(R.string.res_offline_title),
        description: String = stringResource(
            R.string.res_offline_desc
        ),
        image: Painter = painterResource(
            R.drawable.ic_offline_empty_state
        )
    ) {
        // The gap below the image is 8 dp here instead of OfflineContent's 32 dp default, and no
        // button appears because showButton keeps its false default.
        OfflineContent(
            modifier = modifier,
            verticalArrangement = verticalArrangement,
            title = title,
            description = description,
            image = image,
            imageSize = 8f
        )
    }

    @Composable
    fun OfflineContent(
        modifier: Modifier = Modifier,
        verticalArrangement: Arrangement.Vertical = Arrangement.Center,
        contentModifier: Modifier = Modifier,
        title: String? = null,
        description: String? = null,
        descriptionModifier: Modifier = Modifier,
        image: Painter,
        imageSize: Float = 32f,
        showButton: Boolean = false,
        buttonLabel: String? = null,
        buttonModifier: Modifier = Modifier,
        buttonEnabled: Boolean = true,
        buttonSelected: Boolean = false,
        onButtonClick: () -> Unit = {},
        topPadded: Boolean = false
    ) {
        // With topPadded true, the top padding is 16 dp times 4.5 = 72 dp and the
        // verticalArrangement argument is ignored; otherwise there is no top padding.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = if (topPadded) 16.dp * 4.5f else 0.dp),
            verticalArrangement = if (topPadded) Arrangement.Top else verticalArrangement,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription makes accessibility services skip the image.
            // contentModifier is applied here and also to every spacer below, so anything set on
            // it, such as padding, repeats on each gap.
            Image(painter = image, contentDescription = null, modifier = contentModifier)
            // imageSize sets the height of the gap under the image in dp, not the image's own
            // size, which comes from the painter unless contentModifier sets one.
            Spacer(modifier = contentModifier.height(imageSize.dp))

            // A null title drops both the text and its 4 dp spacer, so the description follows the
            // image gap directly.
            if (title != null) {
                Text(
                    text = title,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp
                )
                Spacer(modifier = contentModifier.height(4.dp))
            }

            if (description != null) {
                Text(
                    text = description,
                    modifier = descriptionModifier,
                    color = Color(0xFF555555),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp
                )
            }

            // The button appears only when showButton is true and buttonLabel is non-null; a label
            // alone shows nothing.
            if (showButton && buttonLabel != null) {
                // enabled is fixed at true; buttonEnabled is passed as showFilled and
                // buttonSelected as outlined.
                ButtonComposables.ActionButton(
                    onClick = onButtonClick,
                    modifier = buttonModifier,
                    enabled = true,
                    showFilled = buttonEnabled,
                    outlined = buttonSelected,
                    padding = PaddingValues(
                        top = 12.dp,
                        bottom = 12.dp
                    )
                ) {
                    Text(text = buttonLabel)
                }
            }
        }
    }
}
