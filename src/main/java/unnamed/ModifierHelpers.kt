/*
 * Compose building blocks for learning cards, plus an image request builder. SmartCardItem wraps
 * its content in a clickable rounded card. SmartCardContentImage draws a square box: a placeholder
 * icon, the remote image on top of it, and an optional count chip from TagChip. It fetches the
 * image with a request from buildImageRequest. ErrorState stacks a tinted icon over centered text,
 * and the remaining helpers choose sizing modifiers and a background color.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardSubType
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardType

/**
 * The click lambda receives the whole card model. The content composable gets false as its second
 * argument and the two hide flags in dueDate, status order.
 */
@Composable
fun SmartCardItem(
    user: User,
    smartCardUiModel: SmartCardModel,
    hideStatus: Boolean = true,
    hideDueDate: Boolean = true,
    onClick: (SmartCardModel) -> Unit,
    color: Color = Color.White
) {
    val cardItem = smartCardUiModel
    val onItemClick = onClick
    // The card is always drawn in white, whatever color is passed in
    var cardColor = Color.White
    val cardModifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth()
    val shape = RoundedCornerShape(16.dp)
    val elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    // The same color fills all four slots of CardDefaults.cardColors (container, content, disabled
    // container, disabled content), so enabled and disabled states look the same.
    val colors = CardDefaults.cardColors(cardColor, cardColor, cardColor, cardColor)
    // The lambda is remembered on both the model and the callback. Card sees the same instance
    // across recompositions, but a new one is built when either changes, so a click never reports
    // an older model.
    val onClick = remember(cardItem, onItemClick) { { onItemClick(cardItem) } }
    Card(
        onClick = onClick,
        modifier = cardModifier,
        shape = shape,
        colors = colors,
        elevation = elevation
    ) {
        SmartCardContent5(cardItem, false, hideDueDate, hideStatus, user)
    }
}

/**
 * The placeholder, image and chip share one Box, so later children draw over earlier ones. The
 * loaded image covers the placeholder, and the chip sits above both.
 */
@Composable
fun SmartCardContentImage(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    badgeCount: Int,
    cardType: SmartCardType,
    cardSubType: SmartCardSubType,
    imageHeight: Dp = 72.dp,
    shape: RoundedCornerShape = RoundedCornerShape(8.dp),
    padding: Dp = 14.dp
) {
    // The placeholder icon stays visible until the image has loaded
    val showPlaceholder = remember { mutableStateOf(true) }
    // The fallback drawable depends only on the card type and subtype, not on the URL.
    val placeholderRes = getPlaceholderDrawable(cardType, cardSubType)
    // size applies imageHeight to both width and height, so the box is square. For example, the
    // default 72.dp gives 72×72 dp. The gray background uses the same shape as the clipped image.
    val boxModifier = modifier.size(imageHeight).background(colorResource(R.color.gray_separator_light), shape)
    Box(modifier = boxModifier, contentAlignment = Alignment.TopStart) {
        // Reading the state here means that setting it to false recomposes the box and removes the
        // placeholder. Its inner padding keeps the icon smaller than the box.
        if (showPlaceholder.value) {
            Image(
                painter = painterResource(placeholderRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize().clip(shape).padding(padding)
            )
        }
        // The request asks for a 400×400 pixel decode, whatever the on-screen size.
        val request = buildImageRequest(
            400,
            LocalContext.current,
            imageUrl
        )
        val imageModifier = Modifier.fillMaxSize().clip(shape)
        // Only a successful load hides the placeholder. While loading or after an error, the
        // placeholder stays under the empty image.
        val onSuccess = remember { { _: AsyncImagePainter.State.Success -> showPlaceholder.value = false } }
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = imageModifier,
            onSuccess = onSuccess,
            contentScale = ContentScale.Crop
        )

        // A count of zero or less shows no chip. For example, 3 shows a chip reading "3" in the
        // bottom-end corner.
        if (badgeCount > 0) {
            TagChip(
                Modifier.align(Alignment.BottomEnd),
                badgeCount.toString()
            )
        }
    }
}

/**
 * Only the top-start and bottom-end corners are rounded at 8.dp. In the bottom-end corner of an
 * image box with the default 8.dp shape, the chip's outer corner follows the box's curve. The 0.6
 * alpha black lets the image show through.
 */
@Composable
fun TagChip(modifier: Modifier, strValue: String) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = 8.dp, bottomEnd = 8.dp),
        color = Color.Black.copy(alpha = 0.6f)
    ) {
        Text(text = strValue)
    }
}

@Composable
fun ErrorState(modifier: Modifier, color: Color, errorMessage: String, iconRes: Int) {
    // The background is a plain rectangle filling whatever the caller's modifier sizes.
    val columnModifier = modifier.background(color, RectangleShape)
    Column(
        modifier = columnModifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val iconModifier = Modifier.size(40.dp)
        val icon = painterResource(iconRes)
        val tint = Color.Black
        // The tint forces the drawable to solid black, whatever colors it contains.
        Image(
            painter = icon,
            contentDescription = null,
            modifier = iconModifier,
            colorFilter = ColorFilter.tint(tint)
        )
        val fontSize = 14.sp
        val fontWeight = FontWeight.Bold
        val lineHeight = 19.sp
        // The message spans the full width with 12.dp of padding and is centered.
        SharedText(
            errorMessage,
            Modifier.fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(12.dp),
            fontSize,
            fontWeight,
            null,
            tint,
            0,
            TextOverflow.Clip,
            lineHeight,
            TextAlign.Center
        )
    }
}

/**
 * Sizes the card to the full available size or the full width, optionally adding spacing around it.
 */
@Composable
fun Modifier.cardModifier(roundCorners: Boolean, fillSize: Boolean = false): Modifier =
    this
        .then(if (fillSize) Modifier.fillMaxSize() else Modifier.fillMaxWidth())
        .then(if (roundCorners) Modifier.padding(12.dp) else Modifier)

/**
 * For example, a selected item is opaque white on any device. An unselected item on API 30 is
 * white at 94% alpha, and on API 31 or newer it is transparent.
 */
fun backgroundColorFor(isSelected: Boolean): Color = when {
    isSelected -> Color.White
    Build.VERSION.SDK_INT <= Build.VERSION_CODES.R -> Color.White.copy(alpha = 0.94f)
    else -> Color.Transparent
}

fun buildImageRequest(size: Int, context: Context, url: String?): ImageRequest {
    // Plain http URLs are loaded over https instead
    val fixedUrl = if (url != null && url.startsWith("http://")) url.replace("http://", "https://") else url
    return ImageRequest.Builder(context).apply {
        data(fixedUrl)
        // With size zero or less, no size is set, and Coil's default sizing applies.
        if (size > 0) {
            size(size, size)
        }
        // The cache keys and policies below are set after this call, so they win over anything it
        // sets for the same options.
        // (The coil 3 cache-extras setting that stood here has no counterpart in coil 2.)
        // Keying on the rewritten URL lets the http and https forms of one address share a single
        // cache entry.
        memoryCacheKey(fixedUrl)
        diskCacheKey(fixedUrl)
        // Memory, disk and network caching are all enabled, so a repeat request can be served from
        // memory first, then disk, before the network.
        memoryCachePolicy(CachePolicy.ENABLED)
        diskCachePolicy(CachePolicy.ENABLED)
        networkCachePolicy(CachePolicy.ENABLED)
    }.build()
}
