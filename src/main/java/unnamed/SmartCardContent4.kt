/*
 * Renders a smart card for a user inside a column: a white rectangular body with image, metadata,
 * title and author or due date, which a lock overlay may cover. Availability and lock state are
 * computed first. Together they decide whether the body is blurred, whether the overlay is drawn
 * and which message it shows. The Box stacks the overlay on top of the body.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color

class SmartCardContent4(
    val smartCardModel: SmartCardModel,
    val user: User,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Both flags are computed once per composition and reused for the blur and for the overlay
        // choice below.
        val unavailable = isUnavailable(smartCardModel, false)
        val locked = isLockedForUser(smartCardModel)
        Box(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, BackgroundShape.RectangleShape)
                    // a locked card is blurred beneath the lock overlay
                    .let { if (locked) it.blur(12.dp, 12.dp) else it },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                CardImage(smartCardModel)
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // mediaType is passed as null, so the metadata row gets no media type from
                    // this card.
                    Text2.CardMetadata(
                        isOptional = smartCardModel.isOptional(),
                        isLXPRequired = smartCardModel.isLXPRequired(),
                        cardTypeDisplay = smartCardModel.getCardTypeDisplay(),
                        duration = smartCardModel.getDisplayDuration(),
                        mediaType = null,
                    )
                    CardTitle(smartCardModel)
                    // This nested column only adds 8dp of top spacing between the title and the
                    // author or due date row.
                    Column(
                        modifier = Modifier
                            .padding(
                                start = 0.dp,
                                top = 8.dp,
                                end = 0.dp,
                                bottom = 0.dp
                            )
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        AuthorOrDueDate(user, smartCardModel)
                    }
                }
            }
            // The overlay appears when either flag is set. When both hold, unavailability takes
            // priority, so the unauthorised message is shown instead of the
            // complete-previous-content one.
            if (unavailable || locked) {
                val text = if (unavailable)
                    stringResource(R.string.lxp_unauthorised_content)
                else
                    stringResource(R.string.complete_previous_content)
                // matchParentSize makes the overlay fill the Box, which is sized by the card body,
                // without changing the Box's own measurement. The overlay background also depends
                // on whether the card is unavailable.
                LockedContentOverlay(
                    modifier = Modifier.matchParentSize(),
                    background = lockOverlayBackground(unavailable),
                    text = text,
                    resIdForImage = R.drawable.ic_lock_black,
                )
            }
        }
    }
}
