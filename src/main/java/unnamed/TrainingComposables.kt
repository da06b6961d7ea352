/*
 * Draws a training as a clickable card. TrainingCard turns the Training and User into a row item
 * through TrainingConversion. It then places LearningRowImage, a fixed 72 dp rounded grey box with
 * the image loaded through Coil, beside LearningRowLabels, a row of title, optional chip and
 * subtitle. The image and label composables hold no state and take all their data as parameters.
 * Clicking anywhere on the card passes the same Training to onItemClick.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.User

object TrainingComposables {
 
    @Composable
    fun LearningRowImage(
        modifier: Modifier,
        imageUrl: String,
        imageLoader: CoilImageLoader?
    ) {
        // One shape serves both the background and the image clip, so their corners match.
        val shape = RoundedCornerShape(8.dp)
        // The grey box is always drawn. If imageLoader is null or returns no request, it stays
        // empty. The default drawable shows while the image loads and if loading fails.
        Box(
            modifier = modifier
                .size(72.dp)
                .background(colorResource(R.color.gray_separator_light), shape)
        ) {
            // compose Image
            imageLoader?.buildImageRequest(LocalContext.current, imageUrl)?.let { requestBuilder ->
                AsyncImage(
                    model = requestBuilder.build(),
                    placeholder = painterResource(R.drawable.ic_modern_default_learning_row_image),
                    error = painterResource(R.drawable.ic_modern_default_learning_row_image),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(shape)
                )
            }


        }
    }

    @Composable
    fun LearningRowLabels(
        modifier: Modifier = Modifier,
        showChip: Boolean,
        title: String?,
        subtitle: String?,
    ) {
        // The 4 dp spacing appears only between children that are actually drawn; absent parts
        // leave no gap.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // compose Title Text
            title?.let {
                // A null title draws nothing, and the chip or subtitle moves to the start of the
                // row.
                RowLabelText(it)
            }
            // The chip is drawn only when chipDataFor returns data; a null result leaves no chip
            // and no gap.
            if (showChip) {
                // compose Chip
                chipDataFor(
                    null,
                    showChip,
                    LocalContext.current,
                    null,
                )?.let { chipData ->
                    RowLabelText(
                        chipData.chipName,
                        chipData.textColor,
                        chipData.textSize,
                        chipData.fontWeight,
                    )
                }
            }
            // compose Subtitle, "0" means there is nothing to show
            if (subtitle != null && subtitle != "0") {
                // A subtitle of "3" is shown, but null or "0" draws nothing.
                RowSubtitleText(subtitle)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TrainingCard(
        backgroundColor: Color = Color.White,
        cardItem: Training,
        user: User,
        onItemClick: (Training) -> Unit,
        imageLoader: CoilImageLoader?,
    ) {
        // Horizontal padding is 16 dp on each side, and vertical padding is 8 dp.
        val cardPadding = 16.dp
        // All four colour slots take backgroundColor, so the enabled and disabled states look
        // identical.
        Card(
            onClick = { onItemClick(cardItem) },
            modifier = Modifier
                .padding(horizontal = cardPadding, vertical = 8.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = backgroundColor,
                contentColor = backgroundColor,
                disabledContainerColor = backgroundColor,
                disabledContentColor = backgroundColor
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            // Computed inside the card's content, so it is converted again each time that content
            // recomposes.
            val listRowItem = TrainingConversion.asLearningRowItem(cardItem, user)

            // Fixed to false here, so cards from this function never show a chip.
            val showChip = false
            Row(verticalAlignment = Alignment.CenterVertically) {
                // compose Image
                LearningRowImage(
                    modifier = Modifier,
                    imageUrl = listRowItem.imageUrl,
                    imageLoader = imageLoader
                )
                //compose labels
                LearningRowLabels(
                    modifier = Modifier,
                    showChip = showChip,
                    title = listRowItem.title,
                    subtitle = listRowItem.subtitle
                )
            }
        }
    }
}
