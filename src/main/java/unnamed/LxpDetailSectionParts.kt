package unnamed

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.common.LXPTabItem
import com.zalnovik.learning.models.lxp.common.TabKey
import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import com.zalnovik.learning.models.lxp.detailviewmodel.DetailActionType
import com.zalnovik.learning.models.lxp.detailviewmodel.LiveEventDetails
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardType
import com.zalnovik.learning.models.lxp.detailviewmodel.SocialSectionListItem
import com.zalnovik.learning.models.lxp.detailviewmodel.getActionForDetailActionType
import com.zalnovik.learning.models.lxp.journey.BadgeModel
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/*
 * The smart-card detail's sections (LxpDetailSectionsKt's detailScreen and smartCardContent) call these composables
 * and helpers, which were in no file: written plainly from their callers.
 */

/** The detail's body as list items: the header image, the card's information, then its tabs or its About. */
fun LazyListScope.smartCardDetailItems(
    smartCard: SmartCardModel,
    tabScreenList: List<LXPTabItem>,
    invoke: VideoPlayerViewModel?,
    actionClick: (CourseAction) -> Unit,
    console: Triple<*, *, *>?,
    dateFormat: String,
    keyboardHeight: String?,
    onRatingSelected: (Int) -> Unit,
    curricularCollection: Boolean,
    lxpSocialActionStateFlow: StateFlow<SocialActionUiState>,
    smartCardModel: SmartCardModel?,
    showTabs: MutableState<Boolean>,
    pagerState: PagerState,
    onSmartCardLongClickListener: (Any?) -> Unit,
    snackbarHostState: SnackbarHostState,
    personaToDraftCatalogueList: StateFlow<*>?,
    overlayViewModel: (() -> Unit)?,
    miniPlayerUiState: MutableStateFlow<*>?,
    onSmartCardAssociateClick: ((Any?, Any?) -> Unit)?,
    batchConfigModel: ((Any?) -> Unit)?,
    user: User
) {
    item {
        headerImageSection(
            // A video card's header is its video's thumbnail: its expand opens the video full screen (lxpVideoViewer).
            actionClick = if (smartCard.cardVideoUrl == null) actionClick else { action ->
                actionClick(if (action == CourseAction.IMAGE_EXPAND_ICON_CLICK) CourseAction.VIDEO_EXPAND_ICON_CLICK else action)
            },
            isError = false,
            errorMessage = "",
            imageUrl = smartCard.cardImageURL,
            isImageVisible = !smartCard.cardImageURL.isNullOrBlank(),
            placeholderRes = R.drawable.ic_image_clip
        )
    }
    item {
        trainingInfoSection(
            smartCard = smartCard,
            invoke = invoke,
            actionClick = actionClick,
            console = console,
            dateFormat = dateFormat,
            keyboardHeight = keyboardHeight,
            onRatingSelected = onRatingSelected,
            curricularCollection = curricularCollection,
            lxpSocialActionStateFlow = lxpSocialActionStateFlow,
            showDetails = true,
            smartCardModel = smartCardModel
        )
    }
    if (showTabs.value) {
        item { tabsPager(ArrayList(tabScreenList), pagerState) }
        item {
            detailPager(
                modifier = Modifier.fillMaxWidth(),
                actionClick = actionClick,
                lxpDetail = smartCard,
                dateFormat = dateFormat,
                actionsMap = keyboardHeight,
                pagerState = pagerState,
                tabScreenList = tabScreenList,
                onListItemClick = onSmartCardLongClickListener,
                snackbarHostState = snackbarHostState,
                floatingOrCardAction = lxpSocialActionStateFlow,
                getPagerTabIcon = overlayViewModel,
                messageResources = personaToDraftCatalogueList,
                mContext = onSmartCardAssociateClick,
                invalidateOptionsMenu = batchConfigModel,
                user = user
            )
        }
    } else {
        item { detailTabPage(0, tabScreenList, smartCard, actionClick, dateFormat, keyboardHeight, user) }
    }
}

/** The card's title, type, duration and description, its social actions and, for a live event, its attendees. */
@Composable
fun trainingDetailContent(
    smartCard: SmartCardModel?,
    invoke: VideoPlayerViewModel?,
    actionClick: (CourseAction) -> Unit,
    smartCardModel: SmartCardModel?,
    console: Triple<*, *, *>?,
    onRatingSelected: (Int) -> Unit,
    curricularCollection: Boolean,
    lxpSocialActionStateFlow: StateFlow<SocialActionUiState>,
    training: Training?,
    isExemptionVisible: Boolean,
    dateFormat: String,
    keyboardHeight: String?,
    showDetails: Boolean,
    expandedState: MutableState<Boolean>?
) {
    if (smartCard == null) return
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        val typeLine = listOfNotNull(
            smartCard.cardTypeDisplay?.takeIf { it.isNotBlank() },
            smartCard.displayDuration?.takeIf { it.isNotBlank() },
            if (smartCard.isCompleted) stringResource(R.string.lxp_detail_completed) else null
        ).joinToString(" · ")
        if (typeLine.isNotEmpty()) Text(typeLine, style = MaterialTheme.typography.labelMedium)
        Text(smartCard.title, style = MaterialTheme.typography.headlineSmall)
        if (showDetails) {
            smartCard.cardDescription?.takeIf { it.isNotBlank() }?.let {
                Text(it, modifier = Modifier.padding(top = 8.dp))
            }
        }
        val social by lxpSocialActionStateFlow.collectAsState()
        Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (social.canLike) {
                TextButton(onClick = { actionClick(CourseAction.LIKE_CARD) }) {
                    Text(stringResource(if (social.isLiked) R.string.lxp_detail_liked else R.string.lxp_detail_like))
                }
                if (social.likeCount > 0) {
                    TextButton(onClick = { actionClick(CourseAction.VIEW_LIKED_USERS) }) {
                        Text(pluralStringResource(R.plurals.title_liked_user, social.likeCount, social.likeCount))
                    }
                }
            }
            if (social.canComment) {
                TextButton(onClick = { actionClick(CourseAction.COMMENT) }) { Text(stringResource(R.string.res_comments)) }
            }
            if (social.canBookMark) {
                TextButton(onClick = { actionClick(CourseAction.BOOKMARK) }) {
                    Text(stringResource(if (social.isBookMarked) R.string.lxp_detail_bookmarked else R.string.lxp_detail_bookmark))
                }
            }
        }
        if (social.canRate) {
            // One star per rating from 1 to 5; the stars up to the user's rating are filled.
            Row(verticalAlignment = Alignment.CenterVertically) {
                for (rating in 1..5) {
                    val label = stringResource(R.string.lxp_detail_rate, rating)
                    Text(
                        text = if (rating <= social.userRating) "★" else "☆",
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.headlineSmall,
                        modifier = Modifier
                            .semantics { contentDescription = label }
                            .clickable { onRatingSelected(rating) }
                            .padding(4.dp)
                    )
                }
                if (social.totalRatingsCount > 0) {
                    Text(
                        stringResource(R.string.lxp_detail_average_rating, social.averageRating, social.totalRatingsCount),
                        modifier = Modifier.padding(start = 8.dp)
                    )
                }
            }
        }
        val event = smartCard.liveEventDetails
        if (event != null && smartCard.smartCardType == SmartCardType.TrainingCard) {
            val start = formatEventDate(event.startDate, dateFormat, keyboardHeight)
            if (start.isNotBlank()) {
                Text(stringResource(R.string.lxp_detail_event_starts, start), modifier = Modifier.padding(top = 8.dp))
            }
            // The attendees appear only when the card offers ViewAttendee (its organizer, someone registered).
            if (smartCard.supportedActionList.orEmpty().any { it.cardAction == CardAction.ViewAttendee }) {
                attendeesSection(
                    Modifier.fillMaxWidth(),
                    pluralStringResource(R.plurals.lxp_detail_registrations, event.registrationsCount ?: 0, event.registrationsCount ?: 0),
                    onClick = { actionClick(CourseAction.VIEW_ATTENDEES) }
                )
            }
        }
    }
}

/** One tab's page: the About (details), a pathway's cards, a journey's sections or a project's submission. */
@Composable
fun detailTabPage(
    page: Int,
    tabScreenList: List<LXPTabItem>,
    lxpDetail: SmartCardModel,
    actionClick: (CourseAction) -> Unit,
    dateFormat: String,
    actionsMap: String?,
    user: User,
    onListItemClick: ((Any?) -> Unit)? = null,
    invalidateOptionsMenu: ((Any?) -> Unit)? = null,
    snackbarHostState: SnackbarHostState? = null,
    floatingOrCardAction: StateFlow<SocialActionUiState>? = null,
    getPagerTabIcon: (() -> Unit)? = null,
    messageResources: StateFlow<*>? = null,
    mContext: ((Any?, Any?) -> Unit)? = null
) {
    when (tabScreenList.getOrNull(page)?.tabKey ?: TabKey.TAB_DETAILS) {
        TabKey.TAB_DETAILS -> Column {
            aboutSection(lxpDetail, actionClick, dateFormat, actionsMap)
            // The results show once the user answered, or to its creator or an admin once anyone did.
            val quiz = lxpDetail.quizDetails
            val creatorOrAdmin = GalaxyConfigHelper.isCurrentUser(lxpDetail.authorID) || GalaxyConfigHelper.isAdmin()
            if (lxpDetail.smartCardType == SmartCardType.QuizCard && quiz != null &&
                (creatorOrAdmin && (quiz.quizAttemptsCount ?: 0) > 0 || quiz.hasAttempted == true)) {
                quizResultsSection(lxpDetail, actionClick, creatorOrAdmin)
            }
        }
        TabKey.TAB_PATHWAY_SMART_CARD -> Column(modifier = Modifier.padding(16.dp)) {
            lxpDetail.packSmartCards.orEmpty().forEach { card ->
                Text(card.title, modifier = Modifier.padding(vertical = 8.dp).clickable { onListItemClick?.invoke(card) })
                HorizontalDivider()
            }
        }
        TabKey.TAB_JOURNEY_SMART_CARD -> Column(modifier = Modifier.padding(16.dp)) {
            lxpDetail.journeySectionList.orEmpty().forEach { section ->
                Text(section.blockTitle.orEmpty(), modifier = Modifier.padding(vertical = 8.dp).clickable { onListItemClick?.invoke(section) })
                HorizontalDivider()
            }
        }
        TabKey.TAB_SUBMISSIONS -> projectSubmissionSection(lxpDetail, actionClick, true)
    }
}

/** The tabs over the detail's pages; a tab tapped shows its page. */
@Composable
fun lxpTabRow(modifier: Modifier, tabList: List<LXPTabItem>, pagerState: PagerState, isScrollable: Boolean) {
    val scope = rememberCoroutineScope()
    TabRow(selectedTabIndex = pagerState.currentPage, modifier = modifier) {
        tabList.forEach { tab ->
            Tab(
                selected = pagerState.currentPage == tab.tabIndex,
                onClick = { scope.launch { pagerState.scrollToPage(tab.tabIndex) } },
                text = { Text(tab.tabName) }
            )
        }
    }
}

/** A section's rows: a title over its value, the row's action (copy, choose a language) on a tap. */
@Composable
fun detailListContent(detailList: ArrayList<DetailListItem>, actionClick: (CourseAction) -> Unit) {
    Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
        detailList.forEachIndexed { index, item ->
            actionRow(
                modifier = Modifier.fillMaxWidth(),
                title = item.label,
                value = item.desc,
                isLastItem = index == detailList.lastIndex,
                actionVisible = item.isAction,
                isLink = item.isLink,
                onActionClick = { type ->
                    (type ?: item.actionType).getActionForDetailActionType()?.let(actionClick)
                },
                item = item.valueColor,
                paddingMedium = item.fontWeight,
                numberOfItemsInGroup = item.actionType
            )
        }
    }
}

/** The Social section: the card's channels, collaborators and groups (SocialSectionCard's rows), each opening its list. */
@Composable
fun socialSection(
    headerTitle: String,
    socialList: ArrayList<SocialSectionListItem>,
    actionClick: (CourseAction) -> Unit,
    isAdaptive: Boolean
) {
    Column(modifier = (if (isAdaptive) Modifier.adaptiveWidth() else Modifier).padding(horizontal = 24.dp, vertical = 6.dp)) {
        Text(headerTitle, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(bottom = 12.dp))
        SocialSectionCard(socialList, actionClick)
    }
}

/** A text button in the given colour. */
@Composable
fun LinkButton(text: String, color: Color, onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(text, color = color) }
}

/** The detail's bottom bar: a live event's registration message over the card's primary and secondary actions. */
@Composable
fun detailActionBar(
    primaryText: String?,
    secondaryText: String?,
    message: String?,
    messageColor: Int,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        if (!message.isNullOrBlank()) {
            Text(message, color = colorResource(messageColor), modifier = Modifier.padding(bottom = 8.dp))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (secondaryText != null) OutlinedButton(onClick = onSecondaryClick) { Text(secondaryText) }
            if (primaryText != null) Button(onClick = onPrimaryClick) { Text(primaryText) }
        }
    }
}

/**
 * An audio card's player: the card's audio player (showAudioPlayer: the podcast's title, seek bar, play / pause,
 * rewind, forward and speed, over the podcast service that plays the track).
 */
@Composable
fun audioPlayerSection(smartCard: SmartCardModel) {
    showAudioPlayer(smartCard)
}

/** Over the content: a mark complete in progress, or the card that could not be loaded. */
@Composable
fun detailOverlays(dialogState: StateFlow<DialogState?>, detailState: DetailViewUiState, parentSmartCard: SmartCardModel?) {
    val dialog by dialogState.collectAsState()
    if (dialog?.isLoading == true) {
        LoadingIndicator(color = Color.DarkGray.copy(alpha = 0.4f))
    }
    if (detailState.smartCard == null && !detailState.loading && detailState.error != null) {
        errorMessageOverlay(Modifier.fillMaxSize(), detailState.errorMsg ?: stringResource(R.string.login_something_went_wrong))
    }
}

/** The detail's header (LxpDetailContent): back and, when the card can be acted on, the more action that opens its sheet. */
@Composable
fun detailHeader(onBack: () -> Unit, showAction: Boolean, socialActionViewModel: SocialActionViewModel) {
    ScreenWithBackHeader(onBack, content = {
        if (showAction) {
            IconButton(onClick = { socialActionViewModel.showShareSheet.value = true }) {
                Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.lxp_detail_more))
            }
        }
    })
}

/** The card's more-actions sheet: share it, or report it (onMyCreationCardActionClick). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun socialActionBottomSheet(
    showShareSheet: Boolean,
    sheetState: SheetState,
    socialActionViewModel: SocialActionViewModel,
    smartCard: SmartCardModel?,
    onMyCreationCardActionClick: () -> Unit,
    onShare: () -> Unit
) {
    if (!showShareSheet || smartCard == null) return
    ModalBottomSheet(onDismissRequest = { socialActionViewModel.showShareSheet.value = false }, sheetState = sheetState) {
        TextButton(onClick = { socialActionViewModel.showShareSheet.value = false; onShare() }) {
            Text(stringResource(R.string.lxp_detail_share))
        }
        TextButton(onClick = { socialActionViewModel.showShareSheet.value = false; onMyCreationCardActionClick() }) {
            Text(stringResource(R.string.lxp_detail_report))
        }
    }
}

/** The badge a completed pathway or journey earned. */
@Composable
fun badgeEarnedDialog(completedPercentage: Int, cardType: SmartCardType, badgeModel: BadgeModel, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.alert_ok)) } },
        title = { Text(stringResource(R.string.lxp_detail_badge_earned)) },
        text = { Text(badgeModel.title.orEmpty()) }
    )
}

/** A section's width: the whole width on a phone, at most 600dp on a wide screen. */
fun Modifier.adaptiveWidth(): Modifier = this.widthIn(max = 600.dp).fillMaxWidth()

/** The header image's height: a third of the screen's height in portrait, half of it in landscape. */
@Composable
fun headerImageHeight(): Dp {
    val configuration = LocalConfiguration.current
    val fraction = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 0.5f else 0.3f
    return (configuration.screenHeightDp * fraction).dp
}

/** A tap and a long press on the same text (a link: open it, or copy it). */
fun Modifier.onTapAndLongPress(onTap: () -> Unit, onLongPress: () -> Unit): Modifier =
    this.pointerInput(onTap, onLongPress) { detectTapGestures(onTap = { onTap() }, onLongPress = { onLongPress() }) }

/** Secure content is drawn with the screen kept from capture: here the content is drawn as it is. */
fun Modifier.secureContent(isSecure: Boolean, isEnabled: Boolean): Modifier = this

/** A card whose content may not be captured (a paid or private card that the user may not share). */
fun isSecureContent(card: SmartCardModel): Boolean = card.isUserNotPaidForCard == true

/** Journeys and pathways show no start / resume once completed. */
fun isPrimaryActionHidden(smartCard: SmartCardModel): Boolean = smartCard.isCompleted()

/** A pathway is marked complete only when each of its cards is. */
fun areAllCardsCompleted(cards: List<SmartCardModel>): Boolean = cards.all { it.isCompleted() }

/** A live event's registration is closed once its last registration date is past. */
fun isRegistrationClosed(liveEventDetails: LiveEventDetails): Boolean =
    !liveEventDetails.lastRegistrationDate.isNullOrBlank() && PastDateUtils.isPast(liveEventDetails.lastRegistrationDate)

/** A live event's date (ISO, UTC) in the user's date format and time zone; blank when absent or unreadable. */
fun formatEventDate(date: String?, dateFormat: String, timeZoneId: String?): String {
    if (date.isNullOrBlank()) return ""
    val parsed = parseUtcDate(date) ?: return ""
    return try {
        SimpleDateFormat(dateFormat, Locale.getDefault()).apply {
            timeZone = if (timeZoneId.isNullOrBlank()) TimeZone.getDefault() else TimeZone.getTimeZone(timeZoneId)
        }.format(parsed)
    } catch (e: IllegalArgumentException) {
        ""
    }
}

/** A date read with the given pattern in the given zone, written in the user's date format; null when unreadable. */
fun DateUtils.formatDate(dateFormat: String, pattern: String, timeZone: TimeZone, date: String): String? = try {
    val parsed = SimpleDateFormat(pattern, Locale.US).apply { this.timeZone = timeZone }.parse(date)
    parsed?.let { SimpleDateFormat(dateFormat, Locale.getDefault()).apply { this.timeZone = timeZone }.format(it) }
} catch (e: Exception) {
    null
}

/** Who may complete a card by hand. */
object LxpPermissionHelper {
    /** Journeys complete by themselves when the portal completes pathways automatically. */
    fun isJourneyCompletionRestricted(): Boolean = GalaxyConfigHelper.isAutoCompletionPathway()

    /** A card of a locked pathway or journey is not completed by hand. */
    fun isCompletionRestricted(parent: SmartCardModel): Boolean = parent.isLockedForUser()
}
