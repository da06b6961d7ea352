/*
 * Shows a dismissible white card for one badge: a close button row, the badge image loaded
 * asynchronously, then the badge title and the caller's status message centered beneath it. The
 * composable keeps no state of its own; the caller supplies the text and the dismiss callback,
 * which runs only when the close icon is tapped.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.journey.BadgeModel

/**
 * Both strings are shown as given; a null badge title renders as empty text, so the layout and
 * spacing stay the same.
 */
@Composable
fun BadgeCard(
    badgeModel: BadgeModel,
    badgeStatusMsg: String,
    onDismiss: () -> Unit,
) {

    // Two shadows stack here: a 16dp shadow in black at about 10% alpha (ARGB 0x1A), plus the
    // Card's own 4dp elevation; wrapContentSize lets the card shrink to its content.
    Card(
        modifier = Modifier
            .background(colorResource(id = R.color.white), CornerShapes.round(16.dp))
            .shadow(
                elevation = 16.dp,
                ambientColor = Color(0x1A000000),
                spotColor = Color(0x1A000000)
            )
            .wrapContentSize(),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        // The bottom padding of 30dp is larger than the other sides, leaving extra room under the
        // status message.
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // top close button
            Row(modifier = Modifier.fillMaxWidth()) {
                // The row sets no arrangement, so the 24dp button sits at the row's start edge
                // while the rest of the column stays centered.
                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier.size(24.dp),
                    content = {
                        Icon(
                            painter = PainterResources2.painterResource(R.drawable.closs_icon),
                            contentDescription = "icon"
                        )
                    }
                )

            }

           // badge icon
            val imageUrl = FileStackUrlResolver.resolveFileStackUrl(LocalContext.current, badgeModel.imageUrl)

            // The URL is resolved with the current context before loading, and the same
            // placeholder drawable is used while loading and on error, so a failed load looks like
            // a pending one.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .width(139.dp)
                    .height(139.dp),
                placeholder = PainterResources2.painterResource(R.drawable.ic_badge_place_holder),
                error = PainterResources2.painterResource(R.drawable.ic_badge_place_holder)
            )

            Spacer(modifier = Modifier.height(30.dp))
            // The title is bold and 20sp, while the status message below is gray, 14sp and normal
            // weight.
            Text(
                text = badgeModel.title ?: "",
                color = colorResource(id = R.color.black),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = badgeStatusMsg,
                color = colorResource(id = R.color.gray_text),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        }

    }


}
