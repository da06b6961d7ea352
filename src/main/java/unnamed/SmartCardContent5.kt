/*
 * Draws a smart card inside a column. The top row holds badges, the title and an image. Below it,
 * a fixed-height status area shows either the author or provider, or the due date and status. An
 * overlay is added when the card is locked or unavailable. The outer box holds both the content
 * box and the overlay, so the overlay can take the content's size. The caller's flags hide the
 * priority and the due date.
 */
package unnamed

import android.text.Html
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.getDisplayStatus
import com.zalnovik.learning.models.lxp.detailviewmodel.showDefaultPlaceHolderForCardImage
import androidx.compose.foundation.layout.ColumnScope

/**
 * Declared on ColumnScope, so it can only be called from inside a Column.
 */
@Composable
fun ColumnScope.SmartCardContent5(
    card: SmartCardModel, checkLocked: Boolean,
    hidePriority: Boolean, hideDueDate: Boolean,
    user: User
) {
    // The locked flag feeds the content's locked-state modifier, and both flags decide below
    // whether an overlay is drawn and which one.
    val isUnavailable = card.isUnavailable(checkLocked)
    val isLocked = card.isLockedForUser()
    Box(
        modifier = Modifier.fillMaxWidth(1f),
    ) {
        Box(
            modifier = Modifier.lockedState(isLocked, false),
        ) {
            // When the card should show its default placeholder the URL stays null; otherwise the
            // card image address is resolved through the current context.
            val imageUrl = if (card.showDefaultPlaceHolderForCardImage()) {
                null
            } else {
                LocalContext.current.resolveFileStackUrl(card.cardImageURL)
            }

            Column(
                modifier =
                Modifier
                    .padding(16.dp),
            ) {
                Row {
                    // Weight 1 lets the text column take the width the image leaves free in the
                    // row.
                    Column(
                        modifier = Modifier.weight(1f),
                    ) {
                        // Passing a null priority is how the hidePriority flag takes effect.
                        ChannelCardTitleRow(
                            isOptional = card.isOptional,
                            isRequired = card.isLXPRequired,
                            cardTypeDisplay = card.cardTypeDisplay,
                            displayDuration = card.displayDuration,
                            priority = if (!hidePriority) card.assignmentPriority else null,
                        )

                        val title = card.title

                        // The title is turned from HTML into plain text. Object-replacement
                        // characters are then removed, runs of two or more whitespace characters
                        // become one space, and any leftover literal "<p>" is dropped. The result
                        // is shown in at most two lines with an ellipsis.
                        SharedText(
                            text = Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT).toString()
                                .replace("\uFFFC", "").replace("\\s{2,}".toRegex(), " ")
                                .replace("<p>", ""),
                            modifier = Modifier.padding(
                                start = 0.dp,
                                top = 8.dp,
                                end = 8.dp,
                                bottom = 0.dp,
                            ),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W600,
                            lineHeight = 20.sp,
                            color = colorResource(R.color.black),
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }

                    SmartCardContentImage(
                        imageUrl = imageUrl,
                        badgeCount = card.cardCount,
                        cardType = card.smartCardType,
                        cardSubType = card.smartCardSubType,
                    )
                }
                // Padding of 6dp on every side of an empty spacer leaves a 12dp vertical gap.
                Spacer(modifier = Modifier.padding(6.dp))

                //card statusBar
                Column(
                    modifier = Modifier.height(36.dp),
                    verticalArrangement = Arrangement.Bottom,
                ) {
                    val isCompleted = card.isCompleted
                    // Status text is shown only when the due date is not hidden and the card is
                    // not completed.
                    val shouldShowStatus =
                        !hideDueDate && !isCompleted
                    // This branch runs for an incomplete card when the due date is hidden, or when
                    // it has neither a status nor a due date. Example: incomplete, due date shown,
                    // status "In progress", no due date goes to the else branch. So the else
                    // branch sees a hidden due date only for completed cards.
                    if (!isCompleted && (hideDueDate || (card.statusDisplay.isNullOrBlank()
                            .not() || card.dueDate != null)
                                .not())
                    ) {
                        // With no author or provider detail, the status area stays empty.
                        card.authorProviderDetail?.let {
                            if (it.isProvider) {
                                TaskDetailsComposables.ProviderSection(
                                    providerImage = it.providerImage,
                                    providerName = it.name
                                )
                            } else {
                                // A missing title is passed as an empty string.
                                TaskDetailsComposables.AuthorCard(
                                    imageUrl = it.imageUrlSmall,
                                    authorName = it.name,
                                    name = it.title ?: "",
                                    suspended = it.isSuspended,
                                )
                            }
                        }
                    } else {
                        // The formatter returns a pair whose first value is the date text and
                        // whose second is its text color. The color is used even when the date
                        // text is hidden.
                        val dateData = DueDateFormatter.formatDueDate(card.dueDate, user.dateFormat, user.timeZoneUtcOffsetOfUser)
                        TaskDetailsComposables.DueDateAndStatus(
                            dueDate = if (hideDueDate) {
                                null
                            } else {
                                dateData.first
                            },
                            dueDateTextColor = dateData.second,
                            status = if (shouldShowStatus) {
                                // In this branch the status is hidden only for completed cards, so
                                // those show the completed label instead.
                                card.getDisplayStatus(LocalContext.current)
                            } else {
                                stringResource(R.string.res_completed)
                            },
                        )
                    }
                }
            }
        }
        // The overlay is drawn after the content, so it sits on top. Unavailable takes precedence
        // over locked for both the style and the message.
        if (isUnavailable || isLocked) {
            // matchParentSize makes the overlay cover the outer box without changing how that box
            // is measured.
            lockedOverlay(
                modifier = Modifier.matchParentSize(),
                style = overlayStyle(isUnavailable),
                text = if (isUnavailable) {
                    stringResource(R.string.lxp_unauthorised_content)
                } else {
                    stringResource(R.string.complete_previous_content)
                }, iconRef = R.drawable.ic_lock_black
            )
        }
    }
}
