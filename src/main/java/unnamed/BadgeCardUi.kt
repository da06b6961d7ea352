/*
 * Renders a badge card and a progress section for a learning item, and picks the badge message
 * text. BadgeProgress draws the percentage bar and, when the badge can be assigned, embeds
 * BadgeDialogHost. BadgeDialogHost shows a BadgeCard and opens a dialog when the card is tapped.
 * BadgeInfoDialog shows the same dialog content without a card. Both the card and the dialogs get
 * their text from getBadgeMessage, which receives a position value; BadgeDialogHost passes its
 * progress percentage as that position.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImage
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardType
import com.zalnovik.learning.models.lxp.journey.BadgeModel

/**
 * Shows a clickable card with the badge image, a lock overlay when isFullScoreBadge is false for
 * this position, the message from getBadgeMessage, the badge title and a trailing info icon; a tap
 * reports badgeModel through onBadgeClick.
 */
@Composable
fun BadgeCard(
    position: Int,
    badgeModel: BadgeModel,
    smartCardType: SmartCardType,
    onBadgeClick: (BadgeModel) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.Transparent)
    ) {
        Card(
            onClick = remember(onBadgeClick, badgeModel) { { onBadgeClick(badgeModel) } },
            modifier = Modifier
                .shadow(
                    elevation = 16.dp,
                    ambientColor = Color(0x1A000000),
                    spotColor = Color(0x1A000000)
                )
                .fillMaxWidth(),
            shape = RoundedCornerShape(16.dp)
        ) {
            // Read inside the card content because both the image URL resolution and the message
            // lookup below need a Context.
            val context = LocalContext.current;
            Row(
                modifier = Modifier
                    .background(Color.White, RoundedCornerShape(16.dp))
                    .padding(
                        start = 16.dp,
                        top = 12.dp,
                        end = 16.dp,
                        bottom = 12.dp
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) lets the image and text take the remaining width, which keeps the
                // info icon pinned at the end of the row.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Stacks its children, so the dim box and lock icon are drawn over the badge
                    // image when the badge is locked.
                    Box(contentAlignment = Alignment.Center) {
                        AsyncImage(
                            model = resolveFileStackUrl(context, badgeModel.getImageUrl()),
                            contentDescription = null,
                            modifier = Modifier.size(34.dp),
                            placeholder = painterResource(R.drawable.ic_badge_place_holder),
                            error = painterResource(R.drawable.ic_badge_place_holder),
                        )

                        if (!isFullScoreBadge(badgeModel, position)) {
                            // Slightly larger than the 34dp image, so the dimmed rounded square
                            // fully covers it.
                            Box(
                                modifier = Modifier
                                    .size(38.dp)
                                    .clip(shape = RoundedCornerShape(4.dp))
                                    .background(colorResource(R.color.disable_black_color_60))
                            )

                            Image(
                                painter = painterResource(R.drawable.ic_lock_black),
                                contentDescription = "Locked",
                                modifier = Modifier.size(24.dp),
                                alignment = Alignment.Center,
                                colorFilter = ColorFilter.tint(Color.White)
                            )
                        }
                    }

                    Column(verticalArrangement = Arrangement.Center) {
                        Text(
                            text = getBadgeMessage(context, smartCardType, badgeModel, position),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            color = colorResource(R.color.color_search_text_modern),
                            maxLines = 1,
                            lineHeight = 18.sp,
                        )

                        // Padding of 1dp on every side of an empty spacer gives about a 2dp gap
                        // between the two text lines.
                        Spacer(modifier = Modifier.padding(1.dp))

                        Text(
                            text = badgeModel.getTitle() ?: "",
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Black,
                            color = colorResource(R.color.black),
                            maxLines = 1,
                            lineHeight = 19.sp,
                        )
                    }
                }

                Image(
                    painter = painterResource(R.drawable.ic_info_icon),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(Color.Black)
                )
            }
        }
    }
}

/**
 * Shows a "progress" label, a bar with the percentage beside it, and, for an assignable badge, a
 * badge card that opens a dialog.
 */
@Composable
fun BadgeProgress(
    modifier: Modifier, progress: Int,
    smartCardType: SmartCardType,
    badge: BadgeModel?
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.res_progress),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                color = colorResource(R.color.gray_text),
                lineHeight = 18.sp,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Dividing by 100.0 avoids integer division: a progress of 45 gives 0.45f, whereas
                // 45 / 100 would give 0. Values outside 0 to 100 are not clamped here, and the
                // text still shows the raw number.
                val progressFraction = (progress / 100.0).toFloat()
                LinearProgressIndicator(
                    progress = { progressFraction },
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 0.dp, top = 0.dp, end = 12.dp, bottom = 0.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    color = if (progress == 100) {
                        colorResource(R.color.green_correct)
                    } else {
                        MaterialTheme.colorScheme.primary
                    },
                    trackColor = Color.LightGray,
                    strokeCap = StrokeCap.Square,
                    gapSize = 0.dp,
                    drawStopIndicator = {}
                )
                Text(
                    text = "${progress}%",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = colorResource(R.color.black),
                    lineHeight = 21.sp,
                )
            }
            badge?.let {
                // getCanBeAssigned is compared with true, so a null result hides the card just as
                // false does.
                if (it.getCanBeAssigned() == true) {
                    // A remembered empty lambda gives a stable no-op dismiss callback across
                    // recompositions.
                    BadgeDialogHost(progress = progress, it, smartCardType, remember { {} })
                }
            }
        }
    }
}

/**
 * Shows the badge dialog as soon as it enters composition. Its own dialogState hides it after
 * dismissal until the composable leaves and re-enters composition.
 */
@Composable
fun BadgeInfoDialog(
    position: Int,
    smartCardType: SmartCardType,
    badgeModel: BadgeModel,
    onDismiss: () -> Unit
) {
    val dialogState = remember { mutableStateOf(true) }
    if (dialogState.value) {
        Dialog(
            onDismissRequest = { dialogState.value = false },
            content = @Composable {
                BadgeDialogContent(
                    badge = badgeModel,
                    message = getBadgeMessage(LocalContext.current, smartCardType, badgeModel, position),
                    remember(onDismiss) { { onDismiss(); dialogState.value = false } })
            })
    }
}

/**
 * Shows a BadgeCard and, once the card is tapped, a dialog for the tapped badge. Clearing
 * selectedBadge closes the dialog.
 */
@Composable
fun BadgeDialogHost(
    progress: Int,
    badgeModel: BadgeModel,
    smartCardType: SmartCardType,
    onDismiss: () -> Unit
) {
    // Holds the tapped badge; null means no dialog is shown.
    val selectedBadge = remember { mutableStateOf<BadgeModel?>(null) }
    // progress is passed as the card's position, so the lock overlay and message depend on the
    // percentage.
    BadgeCard(position = progress, badgeModel = badgeModel, smartCardType = smartCardType, onBadgeClick = remember { { selectedBadge.value = it } })

    if (selectedBadge.value != null) {
        // Remembered inside the conditional block, so this state is dropped when selectedBadge
        // becomes null. The next tap starts again with true and reopens the dialog.
        val dialogState = remember { mutableStateOf(true) }
        if (dialogState.value) {
            Dialog(
                onDismissRequest = { dialogState.value = false; selectedBadge.value = null },
                content = @Composable {
                    BadgeDialogContent(
                        badge = selectedBadge.value!!,
                        message = getBadgeMessage(LocalContext.current, smartCardType, badgeModel, progress),
                        remember { { dialogState.value = false; selectedBadge.value = null } })
                }
            )
        }
    }
}

/**
 * Returns one of three string resources, checked in order, so the earned message wins whenever
 * isFullScoreBadge is true.
 */
internal fun getBadgeMessage(
    context: Context,
    smartCardType: SmartCardType,
    badgeModel: BadgeModel,
    position: Int
): String {
    val message: String
    when {
        isFullScoreBadge(badgeModel, position) -> message =
            context.getString(R.string.earned_badge_msg)

        // Example: a PathwayCard at position 100 whose badge has getAllQuizzesAnswered() == true
        // but isAllQuizPassed() false, and that is not a full-score badge, gets the
        // quiz-completion message. A null from getAllQuizzesAnswered counts as false.
        smartCardType == SmartCardType.PathwayCard &&
                position == 100
                && badgeModel.getAllQuizzesAnswered() == true
                && !badgeModel.isAllQuizPassed() -> {
            message =
                context.getString(R.string.you_will_earn_badge_on_completion_quiz_msg)
        }

        else -> {
            // Every other case, including other card types or any position below 100, gets the
            // general completion message.
            message = context.getString(R.string.you_will_earn_badge_on_completion_msg)
        }
    }
    return message
}
