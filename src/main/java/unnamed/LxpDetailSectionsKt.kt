/*
 * Builds the Jetpack Compose sections of a learning item's detail screen and the screen that holds
 * them. detailScreen collects the view model's state flows and, once a card is present, hands it
 * to smartCardContent. smartCardContent lays out a LazyColumn of detail items, optional audio
 * controls and a bottom action bar whose actions and registration message come from the card's
 * supported actions and live-event details. Section builders such as aboutSection,
 * projectSubmissionSection and quizResultsSection fill ArrayLists of DetailListItem rows and pass
 * them to detailSection, which draws a titled card. User input travels back up as CourseAction
 * values through the actionClick callbacks, and the composables keep only a few remembered flags
 * of their own.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingType
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.common.LXPTabItem
import com.zalnovik.learning.models.lxp.common.getTabScreenList
import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import com.zalnovik.learning.models.lxp.detailviewmodel.DetailActionType
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardSubType
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardType
import com.zalnovik.learning.models.lxp.detailviewmodel.SocialCollectionType
import com.zalnovik.learning.models.lxp.detailviewmodel.SocialSectionListItem
import com.zalnovik.learning.models.lxp.detailviewmodel.getDrawable
import com.zalnovik.learning.models.lxp.detailviewmodel.getLanguageLabel
import com.zalnovik.learning.models.lxp.detailviewmodel.getMyResultsData
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Draws one line of summary text that takes the space left in the row, followed by a link button
 * that opens the attendee list. The caller's modifier goes on the Row, and onClick goes straight
 * to the link without being wrapped.
 */
@Composable
fun attendeesSection(attendeeAction: Modifier, details: String, onClick: () -> Unit) {
    Row(modifier = attendeeAction, verticalAlignment = Alignment.CenterVertically) {
        // Padding on an empty Spacer gives it a size of twice the padding, so this leaves a 16dp
        // gap before the text. descriptionText uses the same gap.
        Spacer(modifier = Modifier.padding(8.dp))
        // fillMaxWidth with weight(1f) makes the text take only the width left after the spacer
        // and the link, so the link stays at the end. maxLines = 1 cuts off long details instead
        // of pushing the link out of the row.
        SharedText(
            text = details,
            modifier = Modifier.fillMaxWidth().weight(1f).padding(8.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            color = colorResource(R.color.black),
            maxLines = 1,
            lineHeight = 18.sp
        )
        LinkButton(
            text = stringResource(R.string.res_view_attendees),
            color = MaterialTheme.colorScheme.primary,
            onClick = onClick
        )
    }
}

/**
 * Draws a gray rounded box with an optional author row and an optional due-date and status row,
 * separated by a divider when both show. Below the box, a request-exemption label can hang.
 * listAvailable controls the author part, and isStatusVisible, derived from dueDate and status,
 * controls the lower row and the label. courseCollection is the image model for both author
 * layouts.
 */
@Composable
fun authorCard(
    modifier: Modifier,
    courseCollection: String?,
    listAvailable: Boolean,
    authorAvatarVisibility: Boolean,
    authorName: String,
    designation: String,
    isExpandableDescription: Boolean,
    dueDate: Date?,
    status: String,
    dateFormat: String,
    lMSAuthorUserId: String?,
    scormUrl: Training?,
    isExemptionVisible: Boolean
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The status row hides only when both values are missing. For example, dueDate null with
        // status "" hides it, while dueDate null with a non-blank status shows it, and the due
        // date then falls back to the not-available text.
        val isStatusVisible = !(dueDate == null && status.isBlank())

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(colorResource(R.color.gray_background), RectangleShape)
        ) {
            // Author section
            if (listAvailable) {
                // When true, the author is shown as a rectangular logo of at most 65x28dp scaled
                // to fill its height. Otherwise a 32dp circular crop is shown with a profile
                // placeholder, plus a designation line under the name.
                if (authorAvatarVisibility) {
                    // Author shown with a logo image
                    Row(
                        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // sizeIn only caps the size, and ContentScale.FillHeight scales the image
                        // to the available height. A wide logo is therefore limited by the 65dp
                        // width cap.
                        AsyncImage(
                            model = courseCollection,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 8.dp, bottom = 8.dp)
                                .sizeIn(maxWidth = 65.dp, maxHeight = 28.dp),
                            placeholder = painterResource(R.drawable.ic_image_clip),
                            error = painterResource(R.drawable.ic_image_clip),
                            contentScale = ContentScale.FillHeight
                        )
                        Spacer(modifier = Modifier.padding(8.dp))
                        SharedText(
                            text = authorName,
                            modifier = Modifier.fillMaxWidth(),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                            color = colorResource(R.color.black),
                            maxLines = 1
                        )
                        Spacer(modifier = Modifier.padding(8.dp))
                    }
                } else {
                    // Author shown with a round profile picture
                    Row(
                        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The Box stacks the optional badge over the avatar, and align(BottomEnd)
                        // pins the badge to the Box's bottom-right corner.
                        Box {
                            AsyncImage(
                                model = courseCollection,
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(vertical = 8.dp)
                                    .size(32.dp)
                                    .clip(CircleShape),
                                placeholder = painterResource(R.drawable.ic_profile_thumbnail),
                                error = painterResource(R.drawable.ic_profile_thumbnail),
                                contentScale = ContentScale.Crop
                            )
                            // Inactive author badge
                            if (isExpandableDescription) {
                                // The avatar carries 8dp of vertical padding. The 8.2dp padding on
                                // this 12dp badge places it near the lower edge of the visible
                                // picture rather than in the padding area.
                                Image(
                                    painter = painterResource(R.drawable.ic_inactive_red),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(vertical = 8.2.dp)
                                        .size(12.dp)
                                        .align(Alignment.BottomEnd)
                                )
                            }
                        }

                        Column(modifier = Modifier.padding(8.dp)) {
                            SharedText(
                                text = authorName,
                                modifier = Modifier.fillMaxWidth(),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                                color = colorResource(R.color.black),
                                maxLines = 1
                            )
                            // With a blank designation, both the spacer and the second text are
                            // skipped, so the name stands alone in the column.
                            if (designation.isNotBlank()) {
                                Spacer(modifier = Modifier.padding(2.dp))
                            }
                            if (designation.isNotBlank()) {
                                SharedText(
                                    text = designation,
                                    modifier = Modifier.fillMaxWidth(),
                                    fontSize = 12.sp,
                                    color = colorResource(R.color.color_search_text_modern),
                                    maxLines = 1
                                )
                            }
                        }
                    }
                }
            }

            // The divider appears only when there is an author row above it and a status row below
            // it.
            if (listAvailable && isStatusVisible) {
                HorizontalDivider(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    thickness = 1.dp,
                    color = colorResource(R.color.primary_action_disabled_button_background_color)
                )
            }

            // Due date and status
            if (isStatusVisible) {
                // The top padding is 16dp when no author row sits above, and 8dp when one does,
                // because the divider already gives the space. The bottom padding is always 16dp.
                Row(
                    modifier = Modifier
                        .padding(start = 16.dp, top = if (!listAvailable) 16.dp else 8.dp, end = 16.dp, bottom = 16.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier.padding(end = 12.dp).weight(1f),
                        verticalArrangement = Arrangement.Center
                    ) {
                        SharedText(
                            text = stringResource(R.string.res_dueDate),
                            modifier = Modifier.padding(bottom = 4.dp),
                            fontSize = 12.sp,
                            color = colorResource(R.color.gray_text)
                        )
                        // The formatter returns a pair of display text and color resource. A null
                        // text is replaced by the not-available string, while its color is still
                        // used.
                        val (formattedDueDate, dueDateColor) = DueDateFormatter.formatDueDate(dueDate, dateFormat, lMSAuthorUserId)
                        SharedText(
                            text = formattedDueDate ?: stringResource(R.string.res_not_available_pascal_case),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            color = colorResource(dueDateColor)
                        )
                    }

                    // The divider has a fixed height of 48dp, so it stays the same size whatever
                    // height the two columns take on either side.
                    VerticalDivider(
                        modifier = Modifier.height(48.dp),
                        thickness = 1.dp,
                        color = colorResource(R.color.disabled_button_color)
                    )

                    // Both columns use weight(1f), so they split the width left after the divider
                    // equally. Their inner paddings, 12dp before the divider and 18dp after it,
                    // differ.
                    Column(modifier = Modifier.padding(start = 18.dp).weight(1f)) {
                        SharedText(
                            text = stringResource(R.string.lo_details_status),
                            modifier = Modifier.padding(bottom = 4.dp),
                            fontSize = 12.sp,
                            color = colorResource(R.color.gray_text)
                        )
                        // A blank status shows the same not-available text as a missing due date.
                        val statusText = if (status.isBlank()) stringResource(R.string.res_not_available_pascal_case) else status
                        SharedText(
                            text = statusText,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            color = colorResource(R.color.black)
                        )
                    }
                }
            }
        }

        // Request exemption label
        if (isExemptionVisible && isStatusVisible && scormUrl != null) {
            // The label needs four things: the exemption flag, a visible status row, a non-null
            // scormUrl, and a non-blank label on it. fillMaxWidth(0.95f) makes it slightly
            // narrower than the box, and its rounded bottom corners let it hang under the box like
            // a tab.
            val requestExemptionLabel = scormUrl.requestExemptionLabel
            if (!requestExemptionLabel.isNullOrBlank()) {
                Text(
                    text = requestExemptionLabel,
                    modifier = Modifier
                        .fillMaxWidth(0.95f)
                        .background(
                            colorResource(R.color.gray_separator_light),
                            RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)
                        )
                        .padding(horizontal = 4.dp, vertical = 8.dp),
                    color = colorResource(R.color.black),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Draws one row of a detail list: a gray title, a value below it, an optional 48dp-wide icon
 * column, and a divider unless it is the last item. A tap on the whole row passes
 * numberOfItemsInGroup to onActionClick, and a value shown as a link passes its own arguments
 * instead. item must be a color resource id, used for the value when it is not a link, and
 * paddingMedium is used as the value's font weight.
 */
@Composable
fun actionRow(
    modifier: Modifier = Modifier,
    title: String,
    value: String?,
    isLastItem: Boolean,
    actionVisible: Boolean,
    isLink: Boolean,
    onActionClick: (DetailActionType?) -> Unit,
    item: Int,
    paddingMedium: FontWeight?,
    numberOfItemsInGroup: DetailActionType?
) {
    Column {
        // The row is clickable only when actionVisible is true. It then sends
        // numberOfItemsInGroup, which may be null, so the caller receives the same action type
        // that chose the icon.
        Row(
            modifier = modifier.clickable(
                enabled = actionVisible,
                onClick = { onActionClick(numberOfItemsInGroup) }
            )
        ) {
            Column(modifier = Modifier.weight(1f).align(Alignment.CenterVertically)) {
                Row(modifier = Modifier.padding(top = 14.dp)) {
                    SharedText(
                        text = title,
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        fontSize = 12.sp,
                        color = colorResource(R.color.gray_text)
                    )
                }
                Spacer(modifier = Modifier.padding(4.dp))
                // Links react to taps and long presses
                val valueModifier = if (isLink) {
                    // A link value reports a tap as null and a long press as CopyToClipBoard. The
                    // caller tells the two gestures apart only by this argument.
                    Modifier.fillMaxWidth().onTapAndLongPress(
                        onTap = { onActionClick(null) },
                        onLongPress = { onActionClick(DetailActionType.CopyToClipBoard) }
                    )
                } else {
                    Modifier.fillMaxWidth()
                }
                // A null value is drawn as an empty string. Links use the theme's primary color
                // and stop at 3 lines, while other values take the color resource in item and are
                // not limited in lines.
                SharedText(
                    text = value ?: "",
                    modifier = valueModifier,
                    fontSize = 14.sp,
                    fontWeight = paddingMedium,
                    color = if (isLink) MaterialTheme.colorScheme.primary else colorResource(item),
                    maxLines = if (isLink) 3 else Int.MAX_VALUE
                )
            }
            // The icon column appears only with the click action, so a row without an action gives
            // its full width to the text.
            if (actionVisible) {
                Column(
                    modifier = Modifier
                        .width(48.dp)
                        .fillMaxHeight()
                        .padding(top = 12.dp)
                        .align(Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // With no action type given, the row falls back to DetailActionType.None for
                    // its drawable. The icon is tinted black whatever the drawable's own colors
                    // are.
                    Image(
                        painter = painterResource((numberOfItemsInGroup ?: DetailActionType.None).getDrawable()),
                        contentDescription = null,
                        modifier = Modifier.size(28.dp),
                        colorFilter = ColorFilter.tint(colorResource(R.color.black))
                    )
                }
            }
        }
        // Leaving out the divider after the last row means a group of n rows draws n-1 dividers.
        if (!isLastItem) {
            divider()
        }
    }
}

/**
 * Hosts the tab pages in a HorizontalPager that the user cannot swipe. Pages change only through
 * pagerState. Each page calls detailTabPage with its index and passes on every other input
 * unchanged and by position, so the argument order must match detailTabPage's parameter list.
 */
@Composable
fun detailPager(
    modifier: Modifier,
    actionClick: (CourseAction) -> Unit,
    lxpDetail: SmartCardModel,
    dateFormat: String,
    actionsMap: String?,
    pagerState: PagerState,
    tabScreenList: List<LXPTabItem>,
    onListItemClick: (Any?) -> Unit,
    snackbarHostState: SnackbarHostState,
    floatingOrCardAction: StateFlow<SocialActionUiState>?,
    getPagerTabIcon: (() -> Unit)?,
    messageResources: StateFlow<*>?,
    mContext: ((Any?, Any?) -> Unit)?,
    invalidateOptionsMenu: ((Any?) -> Unit)?,
    user: User
) {
    // With userScrollEnabled = false, the only way to change the page is to drive pagerState.
    HorizontalPager(state = pagerState, modifier = modifier, userScrollEnabled = false) { page ->
        detailTabPage(
            page,
            tabScreenList,
            lxpDetail,
            actionClick,
            dateFormat,
            actionsMap,
            user,
            onListItemClick,
            invalidateOptionsMenu,
            snackbarHostState,
            floatingOrCardAction,
            getPagerTabIcon,
            messageResources,
            mContext
        )
    }
}

/**
 * Draws a section: a title, an optional action label at the right end of the header, and a Card
 * whose rows detailListContent draws from detailList. Row taps and the header action both go to
 * actionClick. With isAdaptive, the column gets adaptiveWidth and the outer Row centers it.
 */
@Composable
fun detailSection(
    modifier: Modifier = Modifier,
    containerColor: Color = Color.White,
    headerTitle: String,
    headerAction: CourseAction? = null,
    actionClick: (CourseAction) -> Unit,
    detailList: ArrayList<DetailListItem>,
    isAdaptive: Boolean = true
) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
        // When isAdaptive is false, no width limit is applied and the column takes its content's
        // width within the row. In both cases the column gets 24dp padding on the sides and 6dp
        // above and below.
        Column(
            modifier = (if (isAdaptive) Modifier.adaptiveWidth() else Modifier)
                .padding(start = 24.dp, top = 6.dp, end = 24.dp, bottom = 6.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Section title with an optional header action
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SharedText(
                    text = headerTitle,
                    modifier = Modifier.padding(bottom = 12.dp),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = colorResource(R.color.black)
                )
                // The header label text comes from getActionLabelResId for the same action, and a
                // tap sends that action back through actionClick.
                if (headerAction != null) {
                    SharedText(
                        text = stringResource(getActionLabelResId(headerAction)),
                        modifier = Modifier
                            .padding(bottom = 12.dp)
                            .clickable { actionClick(headerAction) },
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = MaterialTheme.colorScheme.primary
                    )
                }
            }
            // The CardColors constructor takes container, content, disabled container and disabled
            // content colors in that order, and all four receive containerColor here.
            Card(colors = CardColors(containerColor, containerColor, containerColor, containerColor)) {
                detailListContent(detailList, actionClick)
            }
        }
    }
}

/**
 * Builds the About section. Project cards first get projectSubmissionSection. Rows are then added
 * in a fixed order: assigned by, level, course code, meeting or recording link, published date,
 * language, skills and tags. Each row is added only when its value is present. A Social section
 * follows when the card has any channels, contributors or teams.
 */
@Composable
fun aboutSection(
    lxpDetail: SmartCardModel,
    actionClick: (CourseAction) -> Unit,
    dateFormat: String,
    timeZoneId: String?,
    isAdaptive: Boolean = true
) {
    Column {
        if (lxpDetail.smartCardType == SmartCardType.ProjectCard) {
            projectSubmissionSection(lxpDetail, actionClick, isAdaptive)
        }
        val aboutTitle = stringResource(R.string.res_about)
        val context = LocalContext.current
        val aboutList = ArrayList<DetailListItem>()

        val assignedBy = lxpDetail.assignedBy
        if (!assignedBy.isNullOrBlank()) {
            // A null or blank assignedBy adds no row. The other plain text fields below follow the
            // same rule.
            aboutList.add(DetailListItem(context.getString(R.string.res_assignedByNoColon), lxpDetail.assignedBy ?: ""))
        }

        val skillLevel = lxpDetail.skillLevel
        if (!skillLevel.isNullOrBlank()) {
            aboutList.add(DetailListItem(context.getString(R.string.res_level), lxpDetail.skillLevel))
        }

        val uniqueCode = lxpDetail.uniqueCode
        if (!uniqueCode.isNullOrBlank()) {
            // The third argument makes the action visible, so the course code row is tappable and
            // shows the clipboard icon.
            aboutList.add(
                DetailListItem(
                    context.getString(R.string.res_course_code),
                    lxpDetail.uniqueCode,
                    true,
                    actionType = DetailActionType.CopyToClipBoard
                )
            )
        }

        // Meeting or recording link of a training
        if (lxpDetail.smartCardType == SmartCardType.TrainingCard) {
            val supportedActionList = lxpDetail.supportedActionList
            if (supportedActionList != null) {
                // Only the first Launch action in the list is used. Its url becomes the row value,
                // or an empty string when the url is null. The title says recording when
                // liveEventDetails exists and isRecording is true, and meeting link otherwise.
                val launchAction = supportedActionList.firstOrNull { it.cardAction == CardAction.Launch }
                if (launchAction != null) {
                    val liveEventDetails = lxpDetail.liveEventDetails
                    val linkTitle = context.getString(
                        if (liveEventDetails != null && liveEventDetails.isRecording) R.string.lxp_res_recording_link
                        else R.string.lxp_res_meeting_link
                    )
                    aboutList.add(DetailListItem(linkTitle, launchAction.url ?: ""))
                }
            }
        }

        val publishedDate = lxpDetail.publishedDate
        if (!publishedDate.isNullOrBlank()) {
            // A null timeZoneId falls back to the device default. java.util.TimeZone.getTimeZone
            // returns GMT for an id it does not recognize, rather than failing.
            val timeZone = timeZoneId?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()
            // The stored date is read with the pattern yyyy-MM-dd'T'HH:mm:ss.SSS and written in
            // dateFormat. The row is added only when this first result is non-empty, and the value
            // is then formatted again the same way.
            val formattedDate = DateUtils.formatDate(
                dateFormat, "yyyy-MM-dd'T'HH:mm:ss.SSS", timeZone, lxpDetail.publishedDate ?: ""
            )
            if ((formattedDate ?: "").isNotEmpty()) {
                val publishedTitle = context.getString(R.string.res_published_date)
                val publishedTimeZone = timeZoneId?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()
                val publishedValue = DateUtils.formatDate(
                    dateFormat, "yyyy-MM-dd'T'HH:mm:ss.SSS", publishedTimeZone, lxpDetail.publishedDate ?: ""
                )
                aboutList.add(DetailListItem(publishedTitle, publishedValue ?: ""))
            }
        }

        // The language row carries the Selection action, but the action shows only when more than
        // one language is supported. A list of size 2 enables it, while a list of size 1 or a null
        // list (counted as 0) leaves the row as plain text.
        if (lxpDetail.language != null) {
            val languageTitle = context.getString(R.string.details_langauge)
            val languageLabel = lxpDetail.language?.getLanguageLabel() ?: ""
            val hasMultipleLanguages = (lxpDetail.supportedLanguageList?.size ?: 0) > 1
            aboutList.add(
                DetailListItem(
                    languageTitle,
                    languageLabel,
                    hasMultipleLanguages,
                    actionType = DetailActionType.Selection
                )
            )
        }

        val skills = lxpDetail.skills
        if (!skills.isNullOrBlank()) {
            aboutList.add(DetailListItem(context.getString(R.string.res_skill), lxpDetail.skills ?: ""))
        }

        val tags = lxpDetail.tags
        if (!tags.isNullOrBlank()) {
            aboutList.add(DetailListItem(context.getString(R.string.res_tags), lxpDetail.tags ?: ""))
        }

        detailSection(
            headerTitle = aboutTitle,
            actionClick = actionClick,
            detailList = aboutList,
            isAdaptive = isAdaptive
        )

        // Channels, collaborators and groups
        val hasSocialInfo = !lxpDetail.channels.isNullOrEmpty() ||
            !lxpDetail.teams.isNullOrEmpty() ||
            !lxpDetail.contributors.isNullOrEmpty()
        // The checks here run channels, then contributors, then teams, and the rows appear in that
        // order. Each title is a plural string where the count is both the quantity and the format
        // argument, so 3 channels select the plural form and put 3 into it.
        if (hasSocialInfo) {
            val socialContext = LocalContext.current
            val socialList = ArrayList<SocialSectionListItem>()
            val channels = lxpDetail.channels
            if (!channels.isNullOrEmpty()) {
                val channelTitle = socialContext.resources
                    .getQuantityString(R.plurals.title_channel, channels.size, channels.size)
                socialList.add(SocialSectionListItem(channelTitle, true, SocialCollectionType.Channel))
            }
            val contributors = lxpDetail.contributors
            if (!contributors.isNullOrEmpty()) {
                val contributorTitle = socialContext.resources
                    .getQuantityString(R.plurals.title_collaborator, contributors.size, contributors.size)
                socialList.add(SocialSectionListItem(contributorTitle, true, SocialCollectionType.Collaborators))
            }
            val teams = lxpDetail.teams
            if (!teams.isNullOrEmpty()) {
                val groupTitle = socialContext.resources
                    .getQuantityString(R.plurals.title_group, teams.size, teams.size)
                socialList.add(SocialSectionListItem(groupTitle, true, SocialCollectionType.Group))
            }
            socialSection(
                headerTitle = stringResource(R.string.res_social),
                socialList = socialList,
                actionClick = actionClick,
                isAdaptive = isAdaptive
            )
        }
    }
}

/**
 * Draws the header area at the height given by headerImageHeight. The image appears twice: a
 * blurred, stretched copy as a backdrop and a fitted copy in front. An expand button appears after
 * a successful load, and an error overlay covers everything when isError is set. When there is
 * neither an image nor an error, nothing is drawn.
 */
@Composable
fun headerImageSection(
    actionClick: (CourseAction) -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean,
    errorMessage: String,
    imageUrl: String?,
    isImageVisible: Boolean,
    isExpandDisabled: Boolean = false,
    placeholderRes: Int
) {
    // The remember call comes before the early return, and onSuccess sets the flag to true. No
    // code here sets it back to false, so it stays true for the life of this composable.
    val isImageLoaded = remember { mutableStateOf(false) }
    // Only when neither the image nor an error is wanted does the function return without drawing,
    // not even the fixed-height box.
    if (!isImageVisible && !isError) {
        return
    }
    Box(modifier = modifier.fillMaxWidth().height(headerImageHeight())) {
        if (isImageVisible) {
            // Blurred copy of the image fills the background
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.gray_separator_light), RectangleShape)
                    .blur(20.dp, 20.dp)
            )
            // ContentScale.Fit keeps the whole picture visible, so any letterbox space shows the
            // blurred backdrop behind it. Both the placeholder and the error image use
            // placeholderRes.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                placeholder = painterResource(placeholderRes),
                error = painterResource(placeholderRes),
                onSuccess = { isImageLoaded.value = true },
                contentScale = ContentScale.Fit
            )
            // Four conditions must all hold for the expand button: no error, a non-null URL, a
            // finished load, and expansion not disabled.
            if (!isError && imageUrl != null && isImageLoaded.value && !isExpandDisabled) {
                expandImageButton(actionClick)
            }
        }
        // The overlay is drawn last, so its translucent layer covers the image and the expand
        // button.
        if (isError) {
            errorMessageOverlay(Modifier.fillMaxSize(), errorMessage)
        }
    }
}

/**
 * Fills the parent with an 8dp inset and places a 48dp expand icon in the bottom-right corner. A
 * tap sends IMAGE_EXPAND_ICON_CLICK through actionClick. The icon has a content description,
 * unlike the decorative images elsewhere in this file.
 */
@Composable
fun expandImageButton(actionClick: (CourseAction) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(8.dp)
    ) {
        Image(
            painter = painterResource(R.drawable.ic_image_expanded),
            contentDescription = stringResource(R.string.expand_image),
            modifier = Modifier
                .height(48.dp)
                .width(48.dp)
                .align(Alignment.BottomEnd)
                .clickable { actionClick(CourseAction.IMAGE_EXPAND_ICON_CLICK) }
        )
    }
}

/**
 * Lays out a card's detail page in a column. On top is a LazyColumn that smartCardDetailItems
 * fills. Below it come audio controls for audio cards and, when the card has supported actions, a
 * bottom bar with a primary action, a secondary action and an optional registration message. Tab
 * state is created here: the tab list, a showTabs flag and a pager state are passed down into the
 * list items. A badge dialog can be drawn over everything, driven by the shouldShowBadge flow of
 * the emailAddress state.
 */
@Composable
fun smartCardContent(
    smartCard: SmartCardModel,
    invoke: VideoPlayerViewModel? = null,
    actionClick: (CourseAction) -> Unit,
    console: Triple<*, *, *>?,
    dateFormat: String,
    keyboardHeight: String?,
    padding: PaddingValues,
    onRatingSelected: (Int) -> Unit,
    curricularCollection: Boolean,
    lxpSocialActionStateFlow: StateFlow<SocialActionUiState>,
    onSmartCardLongClickListener: (Any?) -> Unit = {},
    snackbarHostState: SnackbarHostState,
    personaToDraftCatalogueList: StateFlow<*>? = null,
    overlayViewModel: (() -> Unit)? = null,
    miniPlayerUiState: MutableStateFlow<*>? = null,
    onSmartCardAssociateClick: ((Any?, Any?) -> Unit)? = null,
    smartCardModel: SmartCardModel? = null,
    batchConfigModel: ((Any?) -> Unit)? = null,
    user: User,
    emailAddress: PathwayJourneyBadgeUiState? = null
) {
    val isContentLoaded = remember { mutableStateOf(false) }
    // The effect is keyed on smartCard, so it runs again, and sets the flag again, whenever a card
    // that is not equal to the previous one arrives.
    LaunchedEffect(smartCard) {
        isContentLoaded.value = true
    }

    Column(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize()
            .background(colorResource(R.color.gray_background), RectangleShape)
    ) {
        // The tab list is rebuilt on every recomposition from the card and the optional parent
        // model, and the tab row and pager below depend on it.
        val tabScreenList = smartCard.getTabScreenList(LocalContext.current, smartCardModel)
        val showTabs = remember { mutableStateOf(false) }
        // The flag is overwritten on every recomposition. For example, a card with a single tab
        // gets showTabs = false, while two or more tabs get true.
        showTabs.value = tabScreenList.size > 1
        // The pageCount lambda reads tabScreenList, so the pager follows the latest list size
        // instead of the size when it was first remembered.
        val pagerState = rememberPagerState(pageCount = { tabScreenList.size })

        // weight(1f) gives the list only the height left over, which keeps the audio controls and
        // the action bar fixed at the bottom of the column.
        LazyColumn(modifier = Modifier.weight(1f).padding(bottom = 1.dp)) {
            smartCardDetailItems(
                smartCard,
                tabScreenList,
                invoke,
                actionClick,
                console,
                dateFormat,
                keyboardHeight,
                onRatingSelected,
                curricularCollection,
                lxpSocialActionStateFlow,
                smartCardModel,
                showTabs,
                pagerState,
                onSmartCardLongClickListener,
                snackbarHostState,
                personaToDraftCatalogueList,
                overlayViewModel,
                miniPlayerUiState,
                onSmartCardAssociateClick,
                batchConfigModel,
                user
            )
        }

        // Audio controls
        if (smartCard.smartCardSubType == SmartCardSubType.Audio && smartCard.cardAudioURL != null) {
            // Audio controls need both the Audio subtype and a non-null audio URL.
            audioPlayerSection(smartCard)
        }

        // Bottom action bar
        val supportedActionList = smartCard.supportedActionList
        // The whole bar, including any mark-incomplete action, is skipped when the card has no
        // supported actions, whether the list is null or empty.
        if (!supportedActionList.isNullOrEmpty()) {
            val smartCardType = smartCard.smartCardType

            // The primary action is chosen by card type. Quizzes prefer START_QUIZ over
            // RETAKE_QUIZ, and polls only offer START_POLL. Journeys and pathways prefer start
            // over resume unless the action is hidden. Every other type takes the first Launch,
            // ScormLaunch or Register entry.
            val primaryAction: CourseAction? = when (smartCardType) {
                SmartCardType.QuizCard -> when {
                    supportedActionList.firstOrNull { it.cardAction == CardAction.StartQuiz } != null ->
                        CourseAction.START_QUIZ
                    supportedActionList.firstOrNull { it.cardAction == CardAction.RetakeQuiz } != null ->
                        CourseAction.RETAKE_QUIZ
                    else -> null
                }
                SmartCardType.PollCard ->
                    if (supportedActionList.firstOrNull { it.cardAction == CardAction.StartPoll } != null) {
                        CourseAction.START_POLL
                    } else {
                        null
                    }
                SmartCardType.JourneyCard, SmartCardType.PathwayCard -> when {
                    // For journeys and pathways, isPrimaryActionHidden is checked before anything
                    // else, so a hidden primary action wins even when a start or resume action
                    // exists.
                    isPrimaryActionHidden(smartCard) -> null
                    supportedActionList.firstOrNull { it.cardAction == CardAction.StartLearning } != null ->
                        CourseAction.START_LEARNING
                    supportedActionList.firstOrNull { it.cardAction == CardAction.ResumeLearning } != null ->
                        CourseAction.RESUME_LEARNING
                    else -> null
                }
                else -> (
                    supportedActionList.firstOrNull {
                        // For other card types, list order decides the match, not the order of the
                        // conditions. For example, a list of [Register, Launch] gives Register to
                        // toLxpAction.
                        it.cardAction == CardAction.Launch ||
                            it.cardAction == CardAction.ScormLaunch ||
                            it.cardAction == CardAction.Register
                    }
                ).toLxpAction()
            }

            // The .let below applies to the whole if/else. A Session therefore gets no secondary
            // action from its list, but it can still get MARK_INCOMPLETE when canMarkComplete
            // holds.
            val secondaryAction: CourseAction? = if (smartCard.lmsLoType != TrainingType.Session) {
                when (smartCardType) {
                    SmartCardType.QuizCard ->
                        if (supportedActionList.firstOrNull { it.cardAction == CardAction.ReviewQuiz } != null) {
                            CourseAction.REVIEW_QUIZ
                        } else {
                            null
                        }
                    SmartCardType.PollCard ->
                        if (supportedActionList.firstOrNull { it.cardAction == CardAction.ViewResponses } != null) {
                            CourseAction.VIEW_RESPONSES
                        } else {
                            null
                        }
                    // A journey offers MarkCompleted only while LxpPermissionHelper does not
                    // restrict journey completion.
                    SmartCardType.JourneyCard -> (
                        supportedActionList.firstOrNull {
                            it.cardAction == CardAction.MarkCompleted &&
                                !LxpPermissionHelper.isJourneyCompletionRestricted()
                        }
                    ).toLxpAction()
                    // A pathway offers MarkCompleted only when areAllCardsCompleted accepts its
                    // pack cards, and a null pack list is passed as an empty list.
                    SmartCardType.PathwayCard -> (
                        supportedActionList.firstOrNull {
                            it.cardAction == CardAction.MarkCompleted &&
                                areAllCardsCompleted(smartCard.packSmartCards ?: emptyList())
                        }
                    ).toLxpAction()
                    else -> (
                        supportedActionList.firstOrNull {
                            (it.cardAction == CardAction.MarkCompleted &&
                                (smartCardModel == null || !LxpPermissionHelper.isCompletionRestricted(smartCardModel))) ||
                                it.cardAction == CardAction.Unregister
                        }
                    ).toLxpAction()
                }
            } else {
                null
            }.let {
                // A completed card that may be marked (the header's rule, canMarkComplete) offers to mark it incomplete:
                // the card's actions offer MarkCompleted only while it is not completed.
                if (it == null && canMarkComplete(smartCard)) CourseAction.MARK_INCOMPLETE else it
            }

            // Registration message of a live event: (is error, text)
            val context = LocalContext.current
            // A registration message is built only for training cards that have live-event details
            // and are not authored by the current user. The first matching case wins: approved
            // shows nothing; pending, rejected, ended, full and closed follow in that order; then
            // a neutral limit notice or the last registration date. For example, a limit of 50
            // with 50 registrations gives the red max-limit text, while 10 registrations with
            // registration still open give the neutral notice with 50.
            val registrationInfo: Pair<Boolean, String>? = when (smartCard.smartCardType) {
                SmartCardType.TrainingCard -> {
                    val liveEventDetails = smartCard.liveEventDetails
                    if (liveEventDetails != null && !GalaxyConfigHelper.isCurrentUser(smartCard.authorID)) {
                        val registrationLimit = liveEventDetails.registrationLimit
                        when {
                            // Registration states are compared without regard to case, so
                            // "Approved" also clears the message.
                            liveEventDetails.registrationState != null &&
                                "approved".equals(liveEventDetails.registrationState, ignoreCase = true) -> null
                            liveEventDetails.registrationState?.let { "pending".equals(it, ignoreCase = true) } == true ->
                                Pair(false, context.getString(R.string.lxp_event_pending_approval))
                            liveEventDetails.registrationState != null &&
                                "rejected".equals(liveEventDetails.registrationState, ignoreCase = true) ->
                                Pair(true, context.getString(R.string.lxp_event_reg_denied))
                            // An end date in the past gives an error message even when no
                            // registration limit is set.
                            liveEventDetails.endDate?.let { PastDateUtils.isPast(it) } == true ->
                                Pair(true, context.getString(R.string.lxp_event_end))
                            // A limit of 0 counts as no limit and skips this case. A null
                            // registrationsCount counts as 0.
                            registrationLimit != null && registrationLimit != 0 &&
                                (liveEventDetails.registrationsCount ?: 0) >= registrationLimit ->
                                Pair(true, context.getString(R.string.lxp_event_reg_max_limit_reached))
                            isRegistrationClosed(liveEventDetails) ->
                                Pair(true, context.getString(R.string.lxp_event_reg_closed))
                            (registrationLimit ?: 0) > 0 ->
                                Pair(false, context.getString(R.string.lxp_event_max_limit, registrationLimit))
                            // The last registration date is formatted with dateFormat and
                            // keyboardHeight, and it appears only when no earlier case matched.
                            !liveEventDetails.lastRegistrationDate.isNullOrBlank() &&
                                !isRegistrationClosed(liveEventDetails) ->
                                Pair(
                                    false,
                                    context.getString(
                                        R.string.lxp_event_last_reg,
                                        formatEventDate(liveEventDetails.lastRegistrationDate, dateFormat, keyboardHeight)
                                    )
                                )
                            else -> null
                        }
                    } else {
                        null
                    }
                }
                else -> null
            }

            // The red color is used only when a message exists and is flagged as an error. No
            // message, or a neutral one, gets the grey color.
            val messageColor = if (registrationInfo != null && registrationInfo.first) {
                R.color.reject_red_color
            } else {
                R.color.edit_text_grey_color
            }
            // Labels are looked up in composition because stringResource is composable. A null
            // action leaves its text null for detailActionBar.
            val primaryLabelRes = primaryAction?.let { getActionLabelResId(it) }
            val primaryText = primaryLabelRes?.let { stringResource(it) }
            val secondaryLabelRes = secondaryAction?.let { getActionLabelResId(it) }
            val secondaryText = secondaryLabelRes?.let { stringResource(it) }
            // The click lambdas capture the chosen actions, so a click on an action that is null
            // does nothing.
            detailActionBar(
                primaryText = primaryText,
                secondaryText = secondaryText,
                message = registrationInfo?.second,
                messageColor = messageColor,
                onPrimaryClick = { primaryAction?.let { actionClick(it) } },
                onSecondaryClick = { secondaryAction?.let { actionClick(it) } }
            )
        }
    }

    // Earned badge overlay
    val showBadgeState = emailAddress?.shouldShowBadge?.collectAsState()
    // With no emailAddress state, the badge flag defaults to false and the dialog is never shown.
    val isBadgeVisible = showBadgeState?.value ?: false
    // The dialog needs both a badge model and the flag. A null completedPercentage is passed as 0,
    // and dismissing calls resetBadgeState on the same state holder that supplies the flag.
    if (smartCard.badgeModel != null && isBadgeVisible) {
        badgeEarnedDialog(
            completedPercentage = smartCard.completedPercentage ?: 0,
            cardType = smartCard.smartCardType,
            badgeModel = smartCard.badgeModel,
            onDismiss = { emailAddress?.resetBadgeState() }
        )
    }
}

/**
 * Draws a white, full-width strip with a fixed, non-scrollable tab row and a divider below it. The
 * row is limited to adaptiveWidth and tied to pagerState, so it works with the pager that reads
 * the same state.
 */
@Composable
fun tabsPager(tabScreenList: ArrayList<LXPTabItem>, pagerState: PagerState) {
    Column(
        modifier = Modifier
            .background(Color.White, RectangleShape)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        lxpTabRow(
            modifier = Modifier
                .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 4.dp)
                .adaptiveWidth(),
            tabList = tabScreenList,
            pagerState = pagerState,
            isScrollable = false
        )
        divider()
    }
}

/**
 * Top-level detail screen. It collects the view model's detail, enrollment, rating, action-result
 * and parent-card flows, draws smartCardContent inside a secure-content box, and shows loading
 * indicators and dialog overlays on top. It also hosts the share bottom sheet. Two effects turn
 * the email-report result into snackbars and turn the error fields into a single GEN_ERROR action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun detailScreen(
    viewModel: CardDetailViewModel,
    socialActionViewModel: SocialActionViewModel,
    invoke: VideoPlayerViewModel?,
    actionClick: (CourseAction) -> Unit,
    console: Triple<*, *, *>?,
    dateFormat: String,
    player: String?,
    padding: PaddingValues,
    snackbarHostState: SnackbarHostState,
    onRatingSelected: (Int) -> Unit,
    onRefreshDetails: () -> Unit,
    showCardActionsMenu: Boolean,
    enrollStatus: MutableStateFlow<*>?,
    menuClickListener: ((Any?, Any?) -> Unit)?,
    onMyCreationCardActionClick: () -> Unit
) {
    // Each collectAsState().value read makes this composable recompose whenever that flow emits.
    val detailState = viewModel.detailStateFlow.collectAsState().value
    // uiState is passed on as a StateFlow without being collected, so smartCardContent and its
    // children decide when to read it.
    val socialActionState = socialActionViewModel.uiState
    val enrollState = viewModel.enrollUiState.collectAsState().value
    val ratingState = viewModel.ratingUiState.collectAsState().value
    // An action result is kept only when it belongs to EmailReportOfQuiz. Any other result becomes
    // null, so it cannot start the spinner or the snackbar effect below.
    val emailReportState = viewModel.actionResultFlow.collectAsState().value?.takeIf { it.data == CardAction.EmailReportOfQuiz }
    val parentSmartCard = viewModel.multiCardState.collectAsState().value
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    Box {
        // The secure-content flag depends on the parent card. With no parent card the flag is
        // false, whatever the child card is.
        Box(
            modifier = Modifier.secureContent(
                parentSmartCard?.let { isSecureContent(it) } ?: false,
                true
            )
        ) {
            val smartCard = detailState.smartCard
            // Until the detail state holds a card, only the loading indicators and overlays can
            // appear.
            if (smartCard != null) {
                smartCardContent(
                    smartCard = smartCard,
                    invoke = invoke,
                    actionClick = actionClick,
                    console = console,
                    dateFormat = dateFormat,
                    keyboardHeight = player,
                    padding = padding,
                    onRatingSelected = onRatingSelected,
                    curricularCollection = showCardActionsMenu,
                    lxpSocialActionStateFlow = socialActionState,
                    onSmartCardLongClickListener = { },
                    snackbarHostState = snackbarHostState,
                    personaToDraftCatalogueList = viewModel.tabDataState,
                    overlayViewModel = { viewModel.refreshTabData() },
                    miniPlayerUiState = enrollStatus,
                    onSmartCardAssociateClick = menuClickListener,
                    smartCardModel = parentSmartCard,
                    user = viewModel.user
                )
            }
            // A loading enrollment shows the full LoadingOverlay and takes priority. Otherwise a
            // lighter indicator covers email-report, detail or rating loading.
            if (enrollState != null && enrollState.isLoading) {
                LoadingOverlay()
            } else if (emailReportState?.status == ResultStatus.LOADING ||
                detailState.loading ||
                (ratingState != null && ratingState.isLoading)
            ) {
                LoadingIndicator(color = Color.DarkGray.copy(alpha = 0.4f))
            }
        }
        // The overlays are drawn after the content box inside the outer Box, so they sit above
        // both the card and the loading indicators.
        detailOverlays(viewModel.dialogState, detailState, parentSmartCard)
    }

    val showShareSheet = socialActionViewModel.showShareSheet.collectAsState().value
    // The sheet is driven by showShareSheet and receives the card that may be null. Its share
    // callback sends SHARE through actionClick.
    socialActionBottomSheet(
        showShareSheet,
        sheetState,
        socialActionViewModel,
        detailState.smartCard,
        onMyCreationCardActionClick,
        { actionClick(CourseAction.SHARE) }
    )

    // Both messages are resolved during composition, because stringResource cannot be called
    // inside the LaunchedEffect coroutine below.
    val errorMessage = stringResource(R.string.login_something_went_wrong)
    val reportMessage = stringResource(R.string.res_quiz_email_report_message)
    // The effect restarts whenever emailReportState changes. A new SUCCESS or ERROR value
    // therefore shows its snackbar once, while LOADING or null shows nothing.
    LaunchedEffect(emailReportState) {
        when (emailReportState?.status) {
            ResultStatus.SUCCESS -> coroutineScope.launch { snackbarHostState.showSnackbar(reportMessage) }
            ResultStatus.ERROR -> coroutineScope.launch { snackbarHostState.showSnackbar(errorMessage) }
            else -> Unit
        }
    }

    // This runs in an effect keyed on the errors, so actionClick receives GEN_ERROR once each time
    // these errors change while any is set. A detail error counts only once a card is
    // already shown.
    LaunchedEffect(ratingState?.error, enrollState?.error, detailState.error, detailState.smartCard != null) {
        // For example, a detail error that arrives before any card fires nothing. When a card
        // arrives later, the last key changes, the effect runs again, and GEN_ERROR is sent.
        if (ratingState?.error != null ||
            enrollState?.error != null ||
            (detailState.error != null && detailState.smartCard != null)
        ) {
            actionClick(CourseAction.GEN_ERROR)
        }
    }
}

/**
 * Draws a thin 0.5dp divider with 14dp of space above it. The caller's modifier comes first and
 * the padding is added after it.
 */
@Composable
fun divider(modifier: Modifier = Modifier) {
    HorizontalDivider(
        modifier = modifier.padding(top = 14.dp),
        thickness = 0.5.dp,
        color = colorResource(R.color.play_div_color)
    )
}

/**
 * Wraps trainingDetailContent in a Card filled with containerColor. Every corner size of this
 * RoundedCornerShape, given or defaulted, is 0dp, so the card is square. All other inputs are
 * passed on by position, so their order must match trainingDetailContent's parameters.
 */
@Composable
fun trainingInfoSection(
    containerColor: Color = Color.White,
    smartCard: SmartCardModel?,
    invoke: VideoPlayerViewModel? = null,
    actionClick: (CourseAction) -> Unit,
    console: Triple<*, *, *>?,
    dateFormat: String,
    keyboardHeight: String?,
    onRatingSelected: (Int) -> Unit,
    curricularCollection: Boolean,
    lxpSocialActionStateFlow: StateFlow<SocialActionUiState>,
    showDetails: Boolean,
    smartCardModel: SmartCardModel? = null,
    training: Training? = null,
    isExemptionVisible: Boolean = false,
    expandedState: MutableState<Boolean>? = null
) {
    Card(
        shape = RoundedCornerShape(bottomEnd = 0.dp, bottomStart = 0.dp),
        colors = CardColors(containerColor, containerColor, containerColor, containerColor)
    ) {
        trainingDetailContent(
            smartCard,
            invoke,
            actionClick,
            smartCardModel,
            console,
            onRatingSelected,
            curricularCollection,
            lxpSocialActionStateFlow,
            training,
            isExemptionVisible,
            dateFormat,
            keyboardHeight,
            showDetails,
            expandedState
        )
    }
}

/**
 * Builds a results section. When onClickListener is true, it shows aggregate figures for all
 * attempts (responses, passed, failed, average score) with an email-report header action.
 * Otherwise it shows the user's own correct and incorrect counts with no header action. Missing
 * counts show the not-available text.
 */
@Composable
fun quizResultsSection(
    lxpDetail: SmartCardModel,
    actionClick: (CourseAction) -> Unit,
    onClickListener: Boolean
) {
    val titleId = if (onClickListener) R.string.results else R.string.my_results
    val title = stringResource(titleId)

    val headerAction = if (onClickListener) CourseAction.EMAIL_REPORT_OF_QUIZ else null
    val quizData = lxpDetail.quizDetails
    val context = LocalContext.current
    val result = ArrayList<DetailListItem>()

    val notAvailable = context.getString(R.string.res_not_available_pascal_case)
    if (onClickListener) {
        // Results of all attempts
        result.add(DetailListItem(context.getString(R.string.responses), quizData?.quizAttemptsCount?.toString() ?: notAvailable))
        result.add(DetailListItem(context.getString(R.string.passed), quizData?.quizPassedAttempts?.toString() ?: notAvailable))

        // Failed is attempts minus passed, with a null passed count taken as 0. For example, 10
        // attempts and 7 passed give 3, and a null attempt count gives the not-available text.
        val failed = quizData?.quizAttemptsCount?.let { it - (quizData.quizPassedAttempts ?: 0) }
        result.add(DetailListItem(context.getString(R.string.failed), failed?.toString() ?: notAvailable))

        val avgScore = quizData?.averageScore
        // A whole-number score drops its fraction: 80.0 becomes "80", while 72.5 stays "72.5". A
        // null score becomes an empty string rather than the not-available text.
        val formattedScore = when {
            avgScore == null -> ""
            avgScore % 1 == 0.0f -> avgScore.toInt().toString()
            else -> avgScore.toString()
        }
        result.add(DetailListItem(context.getString(R.string.avg_score), formattedScore))
    } else {
        // Results of the user's own attempt
        val myResult = quizData?.getMyResultsData()
        result.add(
            DetailListItem(context.getString(R.string.assessment_filter_correct), myResult?.correctCount?.toString() ?: notAvailable)
        )
        result.add(
            DetailListItem(context.getString(R.string.assessment_filter_incorrect), myResult?.incorrectCount?.toString() ?: notAvailable)
        )
    }

    // The section is given 16dp of space above it and keeps the default adaptive width.
    detailSection(
        modifier = Modifier.padding(top = 16.dp),
        headerTitle = title,
        headerAction = headerAction,
        actionClick = actionClick,
        detailList = result
    )
}

/**
 * Draws a row with a 16dp leading gap and body text of at most two lines. The caller's modifier
 * goes on the Row.
 */
@Composable
fun descriptionText(descriptionModifierGeneric: Modifier, details: String) {
    Row(modifier = descriptionModifierGeneric, verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.padding(8.dp))
        SharedText(
            text = details,
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            color = colorResource(R.color.black),
            maxLines = 2,
            lineHeight = 20.sp
        )
    }
}

/**
 * Fills the given modifier's area with an 80% opaque dark grey layer and centers a white info icon
 * above the message. headerImageSection uses this as its error layer.
 */
@Composable
fun errorMessageOverlay(modifier: Modifier, errorMessage: String) {
    Column(
        modifier = modifier.background(Color.DarkGray.copy(alpha = 0.8f), RectangleShape),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_info_icon),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            colorFilter = ColorFilter.tint(Color.White)
        )
        SharedText(
            text = errorMessage,
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(12.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            color = Color.White,
            lineHeight = 19.sp
        )
    }
}

/**
 * Builds the submission overview for project cards. Rows are added in this order: pass/fail
 * result, the user's own submission, maximum attempts, grading scale, grader and passing grade,
 * each only when its data allows. The section is then drawn, and an upload-file button always
 * follows it.
 */
@Composable
fun projectSubmissionSection(
    lxpDetail: SmartCardModel,
    actionClick: (CourseAction) -> Unit,
    isAdaptive: Boolean
) {
    val context = LocalContext.current
    val submissionList = ArrayList<DetailListItem>()

    // Result of a graded submission
    val submissionDetails = lxpDetail.projectSubmissionDetails
    // A result row needs a submission with an id and a grade that is neither null nor exactly "In
    // Review". The comparison is case-sensitive.
    if (submissionDetails != null && submissionDetails.id != null) {
        val grade = submissionDetails.grade
        // isPass must be true to show pass in green; false or null shows fail in red, in bold
        // either way.
        if (grade != null && grade != "In Review") {
            val resultTitle = context.getString(R.string.assessment_result_page_header)
            val resultText = context.getString(
                if (submissionDetails.isPass == true) R.string.res_pass else R.string.res_fail
            )
            val resultColor = if (submissionDetails.isPass == true) R.color.green_correct else R.color.red_incorrect
            submissionList.add(
                DetailListItem(resultTitle, resultText, valueColor = resultColor, fontWeight = FontWeight.Bold)
            )
        }
    }

    // The user's own submission and its grade ("In Review" until graded): its link or text when it has one, else
    // its file's name (the first of its files, else the uploaded media file), as the first commit's submission card
    // (SubmissionSectionKt.renderSubmissionCard) shows it; a link or text shows as a link.
    if (hasExistingSubmission(lxpDetail)) {
        // For example, with no link, an empty fileStack and a media file named report.pdf graded
        // B, the value reads "report.pdf (B)" and is not shown as a link.
        val link = submissionDetails?.submission?.takeIf { it.isNotBlank() }
        val submitted = link ?: submissionDetails?.fileStack?.firstOrNull()?.filename ?: submissionDetails?.mediaFile?.filename ?: ""
        val grade = submissionDetails?.grade
        submissionList.add(
            DetailListItem(
                context.getString(R.string.res_your_submission),
                if (grade.isNullOrBlank()) submitted else "$submitted ($grade)",
                isLink = link != null
            )
        )
    }

    val projectDetails = lxpDetail.projectDetails
    // The row appears only when showReattempts is true. A null maxReAttemptsAllowed shows the
    // unlimited text instead of a number.
    if (projectDetails != null && projectDetails.showReattempts == true) {
        val maxAttempts = projectDetails.maxReAttemptsAllowed?.toString()
            ?: context.getString(R.string.unlimited)
        submissionList.add(DetailListItem(context.getString(R.string.res_project_max_attempts), maxAttempts))
    }

    // The grading scale row and the grader row below are added only when their text is non-blank.
    if (!projectDetails?.gradingScale.isNullOrBlank()) {
        submissionList.add(
            DetailListItem(context.getString(R.string.res_project_grade_scale), projectDetails?.gradingScale ?: "")
        )
    }

    if (!projectDetails?.graderType.isNullOrBlank()) {
        submissionList.add(
            DetailListItem(context.getString(R.string.res_project_grader), projectDetails?.graderType ?: "")
        )
    }

    // Once showPassingGrade is true, the row appears even when passingGrade is null, with an empty
    // value.
    if (projectDetails != null && projectDetails.showPassingGrade == true) {
        submissionList.add(
            DetailListItem(context.getString(R.string.res_passing_grade), projectDetails.passingGrade ?: "")
        )
    }

    // detailSection is called even when no rows were added, so the header and an empty card still
    // appear.
    detailSection(
        headerTitle = stringResource(R.string.res_submission_overview),
        actionClick = actionClick,
        detailList = submissionList,
        isAdaptive = isAdaptive
    )
    // The card takes a file as its submission: Upload file opens the document picker (OPEN_FILE); the file picked is
    // uploaded and submitted (LXPDetailFragment.onFilesPicked, the handler's PROJECT_SUBMISSION_FILE).
    androidx.compose.material3.TextButton(
        onClick = { actionClick(CourseAction.OPEN_FILE) },
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        // The label uses the app's primary color resource rather than the theme's
        // colorScheme.primary.
        Text(stringResource(R.string.res_upload_file), color = colorResource(R.color.color_primary))
    }
}

/**
 * Covers the header-image area, at the same headerImageHeight, with a 40% black layer and a
 * centered white play icon button that calls actionOnPlayClick.
 */
@Composable
fun playButton(actionOnPlayClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(headerImageHeight())
            .background(colorResource(R.color.black).copy(alpha = 0.4f), RectangleShape)
            .padding(10.dp)
    ) {
        IconButton(
            onClick = { actionOnPlayClick() },
            modifier = Modifier.align(Alignment.Center)
        ) {
            Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = null, tint = Color.White)
        }
    }
}

/**
 * Returns a modifier chain that is composable only because colorResource needs composition. The
 * chain fills the width with a minimum height, adds 16dp of horizontal padding, then clips to 12dp
 * rounded corners and paints the gray background. Because the padding comes before the clip and
 * background, the gray area is inset 16dp from each side.
 */
@Composable
fun grayBorderedBackground(minHeight: Dp): Modifier {
    val modifier: Modifier = Modifier
    return modifier
        .fillMaxWidth()
        .defaultMinSize(minHeight = minHeight)
        .padding(horizontal = 16.dp)
        .clip(RoundedCornerShape(12.dp))
        .background(colorResource(R.color.gray_background), RectangleShape)
}
