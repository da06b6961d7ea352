/*
 * Compose cards for provider items: a tall image card and a compact name row, plus two fixed-size
 * placeholder cards. Both real cards load a resolved image URL with Coil and keep a showImage flag
 * that starts true and flips false in onSuccess. The flag switches off the fallback styling, and
 * clicks pass the provider back through onItemClicked.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.common.ProviderItemUiModel
import androidx.compose.ui.graphics.Color

@Composable
fun ProviderCardWithImage(provider: ProviderItemUiModel, onItemClicked: (ProviderItemUiModel) -> Unit) {
    // Starts true and is set false once the remote image loads; it is keyed on imageUrl, so a new
    // URL shows the fallback icon again until that image loads.
    val showImage = remember(provider.imageUrl) { mutableStateOf(true) }
    Card(
        onClick = { onItemClicked(provider) },
        modifier = Modifier
            .padding(8.dp)
            .width(242.dp)
            .height(256.dp),
        shape = RoundedCornerShape(16.dp), // Rounded corners
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // The Box has padding on start, top and end only, so the image area has no bottom inset
        // above the name text.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .padding(start = 4.dp, top = 4.dp, end = 4.dp)
                .background(
                    color = colorResource(R.color.gray_separator_light),
                    shape = RoundedCornerShape(12.dp)
                ),
        ) {
            // Box stacks its children, so this fallback icon is drawn first and the AsyncImage is
            // drawn over it. The icon is removed once the image loads. With no imageUrl the
            // request has no data, so the icon stays.
            if (showImage.value) {
                // padding(64.dp, 35.dp) insets the icon 64dp on each side horizontally and 35dp
                // vertically, leaving it 176 - 70 = 106dp tall.
                Image(
                    painter = painterResource(R.drawable.ic_lxp_provider),
                    contentDescription = null,
                    modifier = Modifier
                        .height(176.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(colorResource(R.color.gray_separator_light), RectangleShape)
                        .padding(64.dp, 35.dp)
                )
            }
            // Same 176dp height and 12dp clip as the fallback, so the loaded image covers it
            // exactly.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(provider.imageUrl?.let { MediaUrlResolver.resolveUrl(it) })
                    .build(),
                contentDescription = provider.displayName,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(176.dp)
                    .clip(RoundedCornerShape(12.dp)),
                onSuccess = { showImage.value = false }
            )
        }
        // Weight 900 and at most two lines keep long provider names from pushing past the 256dp
        // card height.
        Text(
            text = provider.displayName,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight(900),
                color = Color.Black,
                lineHeight = 21.sp
            ),
            maxLines = 2,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        )
    }
}

@Composable
fun ProviderShimmer() {
    Card(
        modifier = Modifier
            .padding(8.dp)
            .width(242.dp)
            .height(256.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        content = CardComposables.cardBodyContent
    )
}

@Composable
fun ProviderCardPlaceholder() {
    Card(
        modifier = Modifier
            .padding(16.dp, 8.dp)
            .fillMaxWidth()
            .height(74.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        content = CardComposables.cardActionsContent
    )
}

@Composable
fun ProviderCardWithName(provider: ProviderItemUiModel, onItemClicked: (ProviderItemUiModel) -> Unit) {
    // Keyed on imageUrl, so a new URL restores the gray framed icon styling until that image
    // loads.
    val showImage = remember(provider.imageUrl) { mutableStateOf(true) }
    Card(
        onClick = { onItemClicked(provider) },
        modifier = Modifier
            .padding(16.dp, 8.dp)
            .fillMaxWidth()
            .height(74.dp),
        shape = RoundedCornerShape(16.dp), // Rounded corners
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the name all width left after the fixed image, so the image stays
            // at the row's end and a long name wraps instead of squeezing it.
            Text(
                text = provider.displayName,
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 0.dp, bottom = 16.dp)
                    .weight(1f),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight(900),
                    color = Color.Black,
                    lineHeight = 21.sp
                ),
                maxLines = 2
            )
            // Coil draws the provider icon while loading and on failure, so this slot is never
            // empty.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(provider.imageUrl?.let { MediaUrlResolver.resolveUrl(it) })
                    .build(),
                placeholder = painterResource(R.drawable.ic_lxp_provider),
                error = painterResource(R.drawable.ic_lxp_provider),
                contentDescription = provider.displayName,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .padding(16.dp)
                    .size(42.dp)
                    .background(
                        if (showImage.value) colorResource(R.color.gray_separator_light) else Color.Transparent,
                        RoundedCornerShape(8.dp)
                    )
                    .padding(if (showImage.value) 9.dp else 0.dp),
                onSuccess = { showImage.value = false },
            )
        }
    }
}
