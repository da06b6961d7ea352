/*
 * Draws a fixed-size clickable smart card that stacks an image area, an author, provider or
 * due-date row, and a title cleaned of HTML. The image area lays a blurred, cropped copy of the
 * image under a fitted copy, shows a type icon while the image loads or when it fails, and puts a
 * count label in the bottom-right corner when the count is positive. Both image layers build their
 * requests with the shared helper at the end, and a tap hands the model back through onClick.
 */
package unnamed

import android.content.Context
import android.text.Html
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardSubType
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardType
import com.zalnovik.learning.models.lxp.detailviewmodel.showDefaultPlaceHolderForCardImage
import kotlin.text.Regex
import unnamed.TaskDetailsComposables.AuthorCard
import unnamed.TaskDetailsComposables.DueDateAndStatus
import unnamed.TaskDetailsComposables.ProviderSection

/**
 * Padding comes before width and height, so the 242 by 334 dp size applies inside the 8 dp padding
 * and the card takes 258 by 350 dp in all. The clickable modifier comes after the size, so taps
 * register only in the inner area.
 */
@Composable
fun SmartCardItem(user: User, smartCardUiModel: SmartCardModel, isPathwayComplete: Boolean = true, isJourneyComplete: Boolean = true, onClick: (SmartCardModel) -> Unit,) {
    // Card Container
    Card(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .padding(8.dp)
            .width(242.dp)
            .height(334.dp)
            .clickable { onClick(smartCardUiModel) },
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // Create column
        Column(modifier = Modifier) {
            // Image of Card
            CardImage(smartCardUiModel = smartCardUiModel)
            // Either author or Due date
            AuthorOrDueDate(user = user, smartCardUiModel = smartCardUiModel)
            // Card Title
            CardTitle(smartCardUiModel = smartCardUiModel)
        }
    }
}


/**
 * Unfinished cards show the author or provider, finished ones show the due date with a completed
 * label; an unfinished card with no authorProviderDetail leaves this row empty.
 */
@Composable
fun AuthorOrDueDate(user: User, smartCardUiModel: SmartCardModel) {
    val authorProviderDetail = smartCardUiModel.authorProviderDetail
    //'AuthorDetails' or 'Provider Details' section according to condition

    if(!smartCardUiModel.isCompleted){
        authorProviderDetail?.let { authorProvider ->
            if(!authorProvider.isProvider) {
                val imageUrlSmall = authorProvider.imageUrlSmall
                val authorProviderName = authorProvider.name
                val authorProviderTitle = authorProvider.title
                AuthorCard(imageUrlSmall, authorProviderName, authorProviderTitle.orEmpty(), authorProvider.isSuspended)
            } else {
                // create Provider Row
                val providerImage = authorProvider.providerImage
                val authorProviderName = authorProvider.name
                ProviderSection(providerImage,authorProviderName)
            }
        }
    }
    else{//'Due Date and Status' section
        // The formatter returns a pair of text and status colour, using the user's date format and
        // UTC offset; null or blank text is replaced by the not-available string below.
        val (dueDate, dueDateStatusColor) = DueDateFormatter.formatDueDate(smartCardUiModel.dueDate, user.dateFormat, user.timeZoneUtcOffsetOfUser)
        // Due Date Text falls back to N/A when blank
        val dueDateText = if (dueDate.isNullOrBlank()) stringResource(R.string.res_na) else dueDate
        val completedText = stringResource(R.string.res_completed)
        DueDateAndStatus(dueDateText, dueDateStatusColor, completedText)
    }
}

@Composable
fun CardImage(smartCardUiModel: SmartCardModel ) {
    // Padding comes before height, so inside the 242 dp card the image area is 234 dp wide and 176
    // dp tall. The gray colour shows wherever the images draw nothing, and BottomEnd alignment
    // pins the count label to the bottom-right.
    Box(
        modifier = Modifier
            .padding(start = 4.dp, top = 4.dp, end = 4.dp)
            .height(176.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(
                color = colorResource(R.color.gray_separator_light),
                shape = RectangleShape
            ),
        contentAlignment = Alignment.BottomEnd
    ) {
        // In the placeholder case the URL is null. With null data Coil fails the request, so the
        // fitted layer falls to its error slot and shows the type icon.
        val imageUrl = if (smartCardUiModel.showDefaultPlaceHolderForCardImage()) null else {
            val context= LocalContext.current
            FileStackUrlSigner.resolveFileStackUrl(context,smartCardUiModel.cardImageURL)
        }

        CardImageWithPlaceholder(imageUrl,smartCardUiModel.smartCardType,smartCardUiModel.smartCardSubType)

        // A count of zero or less draws no label.
        if (smartCardUiModel.cardCount > 0) {
            // Records count label
            CardCountLabel(smartCardUiModel.cardCount,smartCardUiModel.smartCardType)
        }
    }
}
@Composable
fun CardTypeIcon(cardType: SmartCardType, cardSubType: SmartCardSubType) {
    Box(modifier = Modifier, contentAlignment = Alignment.Center) {
        // The drawable is picked from type and subtype; in a 234 by 176 dp image area the 64 and
        // 35 dp padding leaves 106 by 106 dp for the icon.
        Image(
            painter = painterResource(getPlaceholderDrawable(cardType, cardSubType)),
            contentDescription = stringResource(R.string.smartbite_image),
            modifier = Modifier.fillMaxSize().padding(horizontal = 64.dp, vertical = 35.dp)
        )
    }
}

/**
 * Each layer builds its own request from the same URL. When the aspect ratio differs from the box,
 * the blurred layer fills the gaps that the fitted top layer, at its default Fit scale, leaves
 * empty.
 */
@Composable
fun CardImageWithPlaceholder(
    imageUrl: String?,
    cardType: SmartCardType,
    cardSubType: SmartCardSubType
) {
    // Blurred copy of the image behind the fitted one
    val initialAndErrorRequest = buildImageRequest(LocalContext.current,imageUrl).build()
    // This layer has no loading or error content, so the gray box background shows until the image
    // arrives or if it fails. Modifier.blur has effect only on Android 12 and later.
    AsyncImage(
        model = initialAndErrorRequest,
        contentDescription = null,
        modifier = Modifier.fillMaxSize().blur(20.dp, 20.dp),
        contentScale = ContentScale.Crop
    )
    // Loading and error both show the type icon, so a missing URL looks like one still loading.
    SubcomposeAsyncImage(
        model = buildImageRequest(LocalContext.current,imageUrl).build(),
        contentDescription = stringResource(R.string.smartbite_image),
        modifier = Modifier.fillMaxSize(),
        loading = {
            CardTypeIcon(cardType, cardSubType)
        },
        error = {
            CardTypeIcon(cardType, cardSubType)
        }
    )
}

/**
 * The 12 dp top-start and bottom-end corners match the image box's rounded bottom-right corner,
 * where this label is aligned.
 */
@Composable
fun CardCountLabel(recordCount: Int, cardType: SmartCardType) {
    // recordCount is both the plural quantity and the format argument, so 3 on a pathway card
    // selects the plural form and shows 3. Any other card type gets an empty string, and the dark
    // box is still drawn.
    val contentText: String = when (cardType) {
        SmartCardType.PathwayCard -> pluralStringResource(
            R.plurals.res_journey_smartcard_count_plurals,
            recordCount,
            recordCount
        )

        SmartCardType.JourneyCard -> pluralStringResource(
            R.plurals.res_section_count_plurals,
            recordCount,
            recordCount
        )

        else -> ""
    }
    // Container Box
    Box(
        modifier = Modifier
            .height(28.dp)
            .background(
                color = Color.Black.copy(alpha = 0.6f),
                shape = RoundedCornerShape(topStart = 12.dp, bottomEnd = 12.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = contentText,
            modifier = Modifier
                .semantics { contentDescription = contentText }
                .padding(horizontal = 8.dp, vertical = 5.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 18.sp
            )
        )
    }
}

/**
 * Example: "A&nbsp; <img src=x> B" renders as "A", spaces, U+FFFC, " B". Removing U+FFFC and
 * collapsing the whitespace run gives "A B". Escaped "&lt;p&gt;" decodes to a literal "<p>", which
 * the last step strips.
 */
@Composable
fun CardTitle(smartCardUiModel: SmartCardModel) {
    // Formatting the title which has HTML string
    val htmlFormattedTitle = Html.fromHtml(smartCardUiModel.title,Html.FROM_HTML_MODE_COMPACT)
        .toString()
        .replace("\uFFFC", "")
        .replace(Regex("\\s{2,}"), " ") // Replace multiple spaces with a single space
        .replace("<p>", "") // Remove <p> tags

    // The display is capped at two lines with an ellipsis, but the content description holds the
    // whole cleaned title, so screen readers read it in full.
    Text(
        text = htmlFormattedTitle,
        modifier = Modifier
            .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp)
            .semantics { contentDescription = htmlFormattedTitle },
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 24.sp
        )
    )
}
/**
 * Returns the builder, not a request, so callers finish it with build(). A null URL is accepted as
 * the data.
 */
fun buildImageRequest(context: Context, imageUrl: String?): ImageRequest.Builder {
    return ImageRequest.Builder(context)
        .data(imageUrl)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .diskCachePolicy(CachePolicy.ENABLED)
        .networkCachePolicy(CachePolicy.ENABLED)
}
