package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zalnovik.learning.R
import androidx.compose.ui.graphics.Color

object TaskDetailsComposables {
    /**
     * Emits nothing when text is null; otherwise draws one ellipsized line whose accessibility
     * description is the text itself. The color argument is a color resource id resolved through
     * colorResource, not an ARGB value, and it defaults to black.
     */
    @Composable
    fun StyledText(
        text: String?,
        color: Int = R.color.black,
        fontWeight: FontWeight? = FontWeight.Normal,
    ) {
        text?.let {
            Text(
                text = it,
                modifier = Modifier.semantics { contentDescription = it },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style =
                    TextStyle(
                        fontWeight = fontWeight,
                        fontSize = 12.sp,
                        lineHeight = 18.sp,
                        color = colorResource(color),
                    ),
            )
        }
    }

    @Composable
    fun DetailLabel(
        textValue: String,
        color: Int,
    ) {
        Text(
            text = textValue,
            modifier = Modifier.semantics { contentDescription = textValue },
            color = colorResource(color),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 18.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    /**
     * Bold counterpart of DetailLabel for the value half of a pair, so label and value differ only
     * in weight and the color each caller passes.
     */
    @Composable
    fun DetailValue(
        textValue: String,
        color: Int,
    ) {
        Text(
            text = textValue,
            modifier = Modifier.semantics { contentDescription = textValue },
            color = colorResource(color),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 18.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    @Composable
    fun UserAvatar(
        imageUrl: String?,
    ) {
        // The Context is read once from the composition and handed to both URL resolution and
        // request building.
        val context = LocalContext.current
        val resolvedUrl = resolveFileStackUrl(context, imageUrl)
        val imageRequest = buildImageRequest(context, resolvedUrl)
        // The avatar is a fixed 28dp circle; the same profile drawable serves as placeholder and
        // error, so a failed load looks the same as one still in progress. Fit scaling keeps the
        // whole picture inside the clip, so a non-square image shows empty edges rather than being
        // cropped.
        AsyncImage(
            model = imageRequest.build(),
            contentDescription = stringResource(R.string.cd_user_image),
            modifier =
                Modifier
                    .size(28.dp)
                    .clip(CircleShape),
            placeholder = painterResource(id = R.drawable.ic_profile_thumbnail),
            error = painterResource(id = R.drawable.ic_profile_thumbnail),
            contentScale = ContentScale.Fit,
        )
    }

    @Composable
    fun SuspendedIndicator(suspended: Boolean) {
        // Draws nothing when not suspended, leaving the surrounding Box with only the avatar.
        if (suspended) {
            Image(
                painter = painterResource(id = R.drawable.ic_inactive_red),
                contentDescription = "Suspender User",
            )
        }
    }

    @Composable
    fun AuthorCard(
        imageUrl: String?,
        authorName: String,
        name: String,
        suspended: Boolean,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The suspended badge overlays the avatar's bottom-end corner.
            Box(contentAlignment = Alignment.BottomEnd) {
                UserAvatar(imageUrl)
                SuspendedIndicator(suspended)
            }
            Column {
                // Blank names are skipped entirely, so an empty author name leaves no gap above
                // the second line; the author name uses the default black color with semibold
                // weight.
                if (!authorName.isBlank()) {
                    StyledText(authorName, fontWeight = FontWeight.SemiBold)
                }
                if (!name.isBlank()) {
                    // The second name line keeps normal weight and uses the search text color
                    // resource.
                    StyledText(name, R.color.color_search_text_modern)
                }
            }
        }
    }

    @Composable
    fun DueDateAndStatus(
        dueDate: String?,
        dueDateTextColor: Int,
        status: String?,
    ) {
        // Each row appears only when its value is non-null and not blank, so with both missing the
        // Column is empty. The due date takes its color from the caller, while status is always
        // black.
        Column {
            if (!dueDate.isNullOrBlank()) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    DetailLabel(stringResource(R.string.details_dueDate), R.color.gray_text)
                    DetailValue(dueDate, dueDateTextColor)
                }
            }
            if (!status.isNullOrBlank()) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    DetailLabel(stringResource(R.string.details_status), R.color.gray_text)
                    DetailValue(status, R.color.black)
                }
            }
        }
    }

    @Composable
    fun ProviderSection(
        providerImage: String?,
        providerName: String,
    ) {
        // The 29dp height bounds the row, and the logo is capped at 100dp wide with Crop scaling,
        // so a wide logo is cut to fit the row instead of shrinking.
        Row(
            modifier = Modifier.height(29.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val context = LocalContext.current
            val resolvedUrl = resolveFileStackUrl(context, providerImage)
            val imageRequest = buildImageRequest(context, resolvedUrl)
            AsyncImage(
                model = imageRequest.build(),
                contentDescription = stringResource(R.string.details_provider),
                modifier =
                    Modifier
                        .sizeIn(maxWidth = 100.dp),
                placeholder = painterResource(id = R.drawable.ic_image_clip),
                error = painterResource(id = R.drawable.ic_image_clip),
                contentScale = ContentScale.Crop,
            )
            // Unlike the other texts here, the color is a Compose Color given directly instead of
            // a resource id, so it does not follow the app's color resources.
            Text(
                text = providerName,
                modifier = Modifier.semantics { contentDescription = providerName },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style =
                    TextStyle(
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 12.sp,
                        lineHeight = 18.sp,
                        color = Color.Black,
                    ),
            )
        }
    }
}
