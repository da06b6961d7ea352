/*
 * Renders the detail body of one smart card as composable content that a caller hosts inside a
 * column. The flow runs top to bottom. First comes a media area, which is either a video player or
 * a thumbnail with a play button. Then come the title and description, a privacy and view-count
 * row, social actions and an author and status row. After those come progress, live-event details
 * and an optional quiz attachment button. Every user interaction leaves through the single
 * onAction callback as a CourseAction. Video playback reads viewModel.isPlaying and forwards
 * lifecycle events to the view model, so playback state is shared between this UI and the view
 * model.
 */
package unnamed

import timber.log.Timber

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingType
import com.zalnovik.learning.models.curriculumCompletionProgress.CurriculumCompletionProgressBean
import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardSubType
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardType
import com.zalnovik.learning.models.lxp.detailviewmodel.getDisplayStatus
import kotlinx.coroutines.flow.StateFlow

class SmartCardContent3(
    val cardModel: SmartCardModel?,
    val viewModel: VideoPlayerViewModel?,
    val onAction: (CourseAction) -> Unit,
    val relatedCardModel: SmartCardModel?,
    val gradientColors: Triple<Int, Int, Int>?,
    val onTabSelected: (Int) -> Unit,
    val isCompact: Boolean,
    val uiState: StateFlow<SocialActionUiState>,
    val training: Training?,
    val isInstructorLed: Boolean,
    val timeZoneId: String?,
    val localeTag: String?,
    val showDivider: Boolean,
    val curriculumProgress: State<UiResult<CurriculumCompletionProgressBean>>
) : @Composable ColumnScope.() -> Unit {
    /**
     * Builds the whole card in one outer full-width Column. The cardScope receiver is accepted
     * only to satisfy the function type; layout inside uses the scope of the inner Column and Box
     * blocks.
     */
    @Composable
    override fun invoke(cardScope: ColumnScope) {
        val cardModel = this.cardModel
        val viewModel = this.viewModel
        Column(modifier = Modifier.fillMaxWidth()) {
            val context = LocalContext.current
            // The signed image URL may come back null. Later code treats null and blank the same
            // way through cardImageString and hasCardImage, but the nullable finalUrl itself is
            // what reaches SmartCardSection.
            val finalUrl = FileStackUrlSigner.resolveSecureUrl(context, cardModel?.cardImageURL)
            Timber.v(
                "FILE STACK : " + "${cardModel?.title} DETAIL IMAGE ==decrypted=="
            )
            // The card counts as unlocked only when both flags are explicitly true, because a null
            // in either one counts as false. Example: isContentAllowed = true with isSupportedCard
            // = null gives courseLocked = true.
            val courseLocked =
                !((cardModel?.isContentAllowed ?: false) && (cardModel?.isSupportedCard ?: false))
            val cardImageString = finalUrl ?: ""
            val hasCardImage = cardImageString.isNotBlank()
            // A card is private only when isPublic is exactly false. A null isPublic or a null
            // card leaves isPrivate false.
            val isPrivate = cardModel?.let { it.isPublic == false } ?: false
            val viewsCount = cardModel?.viewsCount
            // collectAsState subscribes to the view model's flow, so a change in playback state
            // recomposes this function. With no view model the result is null, which is neither
            // true nor false in the checks below.
            val isPlaying = viewModel?.isPlaying?.collectAsState()?.value
            // Both the type and the subtype must match; an uploaded card of any other subtype is
            // not treated as video.
            val isVideoCard = cardModel?.smartCardType == SmartCardType.UploadedContentCard &&
                    cardModel.smartCardSubType == SmartCardSubType.Video
            val isVideoProcessed = cardModel?.isVideoProcessed ?: false
            Box {
                // Video player for unlocked uploaded video cards
                if (isVideoCard && !courseLocked) {
                    // The video URL is resolved separately from the image URL. The player is
                    // composed only when this resolves to non-null and a view model exists.
                    val resolvedVideoUrl = FileStackUrlSigner.resolveFileStackUrl(context, cardModel?.cardVideoUrl)
                    if (resolvedVideoUrl != null) {
                        viewModel?.let { vm ->
                            VideoPlayerScreen(
                                onAction = onAction,
                                viewModel = vm,
                                videoUrl = resolvedVideoUrl
                            )
                        }
                    }
                    // Keyed on the raw video URL, so preparePlayer runs once when this branch
                    // enters composition and again only if that URL changes, not on every
                    // recomposition.
                    LaunchedEffect(cardModel?.cardVideoUrl) {
                        viewModel?.preparePlayer(context, cardModel)
                    }
                    val lifecycleOwner = LocalLifecycleOwner.current
                    // Registers a lifecycle observer for as long as the unlocked video branch is
                    // composed. onDispose removes it when the branch leaves composition or the
                    // lifecycle owner changes, so events stop reaching onLifecycleEvent at that
                    // point. The lambda keeps the context and cardModel captured when the effect
                    // started for this owner.
                    DisposableEffect(lifecycleOwner) {
                        val observer = LifecycleEventObserver { _, event ->
                            viewModel?.onLifecycleEvent(event, context, cardModel)
                        }
                        lifecycleOwner.lifecycle.addObserver(observer)
                        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
                    }
                }

                // Thumbnail section, hidden while the video player is showing
                if (isPlaying == false || !isVideoCard) {
                    // Shown when the card is not a video, or when playback is known to be stopped
                    // (isPlaying == false). For a video card with no view model, isPlaying is
                    // null, so neither the thumbnail nor the player is composed.
                    Box(modifier = Modifier.wrapContentSize()) {
                        // With no card, completedText is the empty string.
                        val completedText = cardModel?.let {
                            getCompletedText(it, LocalContext.current)
                        } ?: ""
                        // A missing card type or subtype falls back to UnknownCard and None, so
                        // getPlaceholderImage always receives non-null values.
                        SmartCardSection(
                            onAction = onAction,
                            isLocked = courseLocked,
                            completedText = completedText,
                            imageUrl = finalUrl,
                            hasCardImage = hasCardImage,
                            isVideoCard = isVideoCard,
                            placeholderImage = getPlaceholderImage(
                                cardModel?.smartCardType ?: SmartCardType.UnknownCard,
                                cardModel?.smartCardSubType ?: SmartCardSubType.None
                            )
                        )
                        // The play button overlays the thumbnail only for an unlocked video whose
                        // isVideoProcessed flag is true. Without a view model the click does
                        // nothing.
                        if (isVideoCard && isVideoProcessed && !courseLocked) {
                            PlayButton(onClick = { viewModel?.play() })
                        }
                    }
                }
            }
            // The text and action area is inset 8dp on each side and centered horizontally under
            // the media area.
            Column(
                modifier = Modifier
                    .detailContentModifier()
                    .padding(start = 8.dp, end = 8.dp)
                    .align(Alignment.CenterHorizontally)
            ) {
                Timber.v(
                    "FILE STACK : " + "${cardModel?.title} DETAIL IMAGE ==from KMP== ${cardModel?.cardImageURL}"
                )
                // isOptional comes from relatedCardModel, not cardModel, so it is null whenever no
                // related card is passed in.
                CardTypeInfo(
                    modifier = Modifier.padding(start = 16.dp, top = 24.dp),
                    isOptional = relatedCardModel?.isOptional,
                    cardTypeDisplay = cardModel?.cardTypeDisplay,
                    displayDuration = cardModel?.displayDuration,
                    trailingContent = null
                )
                val title = cardModel?.title ?: ""
                // After stripHtml, any literal "<p>" still left in the title is removed before
                // display.
                SharedText(
                    text = title.stripHtml().replace("<p>", ""),
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp).fillMaxWidth(),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(R.color.black)
                )
                // The block runs only when there is some non-blank description; an empty or
                // missing one leaves no gap here.
                if (!cardModel?.cardDescription.isNullOrBlank()) {
                    val descString = cardModel?.cardDescription ?: ""
                    // The raw description is cleaned in order: HTML is stripped, entities are
                    // decoded, trailing newlines are dropped, inner newlines become spaces and the
                    // ends are trimmed. Example: "Intro\nMore\n\n" becomes "Intro More".
                    val descText = descString.stripHtml().decodeHtmlEntities()
                        .trimEnd('\n')
                        .replace("\n", " ")
                        .trim()
                    // The branch depends on the raw description, not the cleaned text. Rich HTML
                    // gets a fixed preview with an overlaid link, and anything else goes to
                    // ExpandableText.
                    if (hasRichHtmlContent(cardModel?.cardDescription)) {
                        // Rich content can reduce to nothing once stripped, for example markup
                        // with no text. In that case the else branch shows only a prompt and link
                        // instead of an empty preview.
                        if (descText.trim().isNotBlank()) {
                            Box(modifier = Modifier.fillMaxWidth()) {
                                SharedText(
                                    text = descText,
                                    modifier = Modifier.padding(start = 14.dp, top = 12.dp, end = 14.dp),
                                    color = colorResource(R.color.black),
                                    maxLines = 3,
                                    textAlign = TextAlign.Start
                                )
                                // "Read more" sits over the bottom-right corner of the three-line
                                // preview. A white rectangle is drawn behind it to mask the text
                                // underneath. gradientColors.first is read as an ARGB int; when it
                                // is absent, the color_primary resource is used.
                                SharedText(
                                    text = stringResource(R.string.res_read_more),
                                    modifier = Modifier
                                        .align(Alignment.BottomEnd)
                                        .padding(top = 12.dp, end = 14.dp)
                                        .drawBehind { drawRect(Color.White) }
                                        .clickable { onAction(CourseAction.ReadMore) },
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold,
                                    color = gradientColors?.first?.let { Color(it) }
                                        ?: colorResource(R.color.color_primary)
                                )
                            }
                        } else {
                            // Description has no plain text left, so only a link to the full view is shown
                            Row(modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
                                SharedText(
                                    text = stringResource(R.string.res_view_full_description_lxp),
                                    modifier = Modifier.padding(start = 14.dp, end = 4.dp),
                                    color = colorResource(R.color.black),
                                    maxLines = 3,
                                    textAlign = TextAlign.Start
                                )
                                SharedText(
                                    text = stringResource(R.string.res_read_more),
                                    modifier = Modifier.clickable { onAction(CourseAction.ReadMore) },
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold,
                                    color = gradientColors?.first?.let { Color(it) }
                                        ?: colorResource(R.color.color_primary)
                                )
                            }
                        }
                    } else {
                        // The arguments are positional, so their order must match the
                        // ExpandableText parameter list exactly. The click handler ignores its
                        // argument and always sends CourseAction.ReadMore. The "Read more" span
                        // uses the same gradient-or-primary color rule as the HTML branch.
                        ExpandableText(
                            descText,
                            Modifier.padding(horizontal = 16.dp).padding(top = 12.dp),
                            { _ -> onAction(CourseAction.ReadMore) },
                            null,
                            TextStyle(color = Color.Black),
                            null,
                            false,
                            stringResource(R.string.res_read_more),
                            3,
                            1,
                            SpanStyle(
                                color = gradientColors?.first?.let { Color(it) }
                                    ?: colorResource(R.color.color_primary),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            ),
                            null,
                            null,
                            0
                        )
                    }
                }

                // The row is composed when the card is private, when the view count is unknown
                // (null) or when it is non-zero. Example: not private with viewsCount = 0 skips
                // the row. Not private with viewsCount = null composes the row but places nothing
                // in it, because the count text below needs a non-null value.
                if (isPrivate || viewsCount == null || viewsCount != 0) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 0.dp)
                    ) {
                        if (isPrivate) {
                            SharedText(
                                text = stringResource(R.string.res_private_tag),
                                modifier = Modifier,
                                color = colorResource(R.color.light_black)
                            )
                            // Tapping the info icon next to the private tag sends
                            // CourseAction.PrivateInfo.
                            Image(
                                painter = painterResource(R.drawable.ic_info),
                                contentDescription = stringResource(R.string.cd_private_tag),
                                modifier = Modifier
                                    .padding(start = 2.dp)
                                    .size(24.dp)
                                    .clickable { onAction(CourseAction.PrivateInfo) }
                            )
                        }
                        // The divider appears only when the private tag and a non-zero count are
                        // both shown, to separate them.
                        if (isPrivate && viewsCount != null && viewsCount != 0) {
                            VerticalDivider(
                                modifier = Modifier.padding(start = 8.dp).size(0.dp, 16.dp),
                                thickness = 1.dp,
                                color = colorResource(R.color.primary_action_disabled_button_background_color)
                            )
                        }
                        if (viewsCount != null && viewsCount != 0) {
                            // getQuantityString uses viewsCount twice: once to pick the plural
                            // form and once as the format argument. Example: 1 picks the singular
                            // form and 12 the plural. The 8dp start padding applies only when the
                            // count follows the private tag.
                            SharedText(
                                text = LocalContext.current.resources.getQuantityString(
                                    R.plurals.smartcard_views,
                                    viewsCount, viewsCount
                                ),
                                modifier = Modifier.padding(start = if (isPrivate) 8.dp else 0.dp),
                                color = colorResource(R.color.light_black)
                            )
                        }
                    }
                }
                // SocialActions receives the StateFlow itself rather than a collected value, plus
                // the tab and action callbacks.
                SocialActions(
                    onTabSelected = onTabSelected,
                    onAction = onAction,
                    isCompact = isCompact,
                    uiState = uiState
                )

                // These three are declared without values and assigned exactly once in each branch
                // below. The compiler's definite-assignment check therefore forces any new branch
                // to set all three.
                val authorImageUrl: String?
                val hasAuthor: Boolean
                val isProvider: Boolean
                // A provider shows its providerImage, and any other author shows imageUrlSmall;
                // both go through the same URL signer. With no author detail the image URL is ""
                // and both flags are false.
                if (cardModel?.authorProviderDetail != null) {
                    if (cardModel.authorProviderDetail?.isProvider == true) {
                        Timber.v(
                            "FILE STACK : " + "${cardModel.title} DETAIL PROVIDER IMAGE ==From KMP== ${cardModel.authorProviderDetail?.providerImage}"
                        )
                        authorImageUrl = FileStackUrlSigner.resolveSecureUrl(
                            LocalContext.current,
                            cardModel.authorProviderDetail?.providerImage
                        )
                        Timber.v(
                            "FILE STACK : " + "${cardModel.title} DETAIL PROVIDER IMAGE ==decrypted=="
                        )
                        hasAuthor = true
                        isProvider = true
                    } else {
                        Timber.v(
                            "FILE STACK : " + "${cardModel.title} DETAIL AUTHOR IMAGE ==From KMP== ${cardModel.authorProviderDetail?.imageUrlSmall}"
                        )
                        authorImageUrl = FileStackUrlSigner.resolveSecureUrl(
                            LocalContext.current,
                            cardModel.authorProviderDetail?.imageUrlSmall
                        )
                        Timber.v(
                            "FILE STACK : " + "${cardModel.title} DETAIL AUTHOR IMAGE ==decrypted=="
                        )
                        hasAuthor = true
                        isProvider = false
                    }
                } else {
                    authorImageUrl = ""
                    hasAuthor = false
                    isProvider = false
                }

                // The display status from getDisplayStatus is then adjusted by resolveStatusText
                // using the training and the instructor-led flag. A null card starts from an empty
                // status.
                val statusText = cardModel?.let {
                    getDisplayStatus(it, LocalContext.current)
                } ?: ""
                val resolvedStatus = resolveStatusText(statusText, training, isInstructorLed)
                // The status part counts as present if a due date exists, even when the resolved
                // status text is blank.
                val showStatus = cardModel?.dueDate != null || resolvedStatus.isNotBlank()
                // AuthorRow is composed when there is an author or a status to show. Name, title
                // and suspension fall back to "", "" and false.
                if (hasAuthor || showStatus) {
                    val authorName = cardModel?.authorProviderDetail?.name ?: ""
                    val authorTitle = cardModel?.authorProviderDetail?.title ?: ""
                    val isSuspended = cardModel?.authorProviderDetail?.isSuspended ?: false
                    // Positional arguments again, so their order must follow the AuthorRow
                    // signature.
                    AuthorRow(
                        Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                        authorImageUrl,
                        hasAuthor,
                        isProvider,
                        authorName,
                        authorTitle,
                        isSuspended,
                        cardModel?.dueDate,
                        resolvedStatus,
                        timeZoneId,
                        localeTag,
                        training,
                        isInstructorLed
                    )
                }

                // Pathway and journey cards show a badge progress panel; a null
                // completedPercentage is shown as 0. Any other card type shows progress only when
                // its lmsLoType is Curriculum, driven by the curriculumProgress state passed in.
                cardModel?.let { card ->
                    when (card.smartCardType) {
                        SmartCardType.PathwayCard,
                        SmartCardType.JourneyCard -> {
                            BadgeProgress(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                                    .clip(RoundedCornerShape(12))
                                    .background(colorResource(R.color.gray_background)),
                                card.completedPercentage ?: 0,
                                card.smartCardType,
                                card.badgeModel
                            )
                        }

                        else -> {
                            if (card.lmsLoType == TrainingType.Curriculum) {
                                // The State object is passed on uncollected, so the progress panel
                                // reads its current UiResult when it composes.
                                showProgressState(
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                                        .clip(RoundedCornerShape(12))
                                        .background(colorResource(R.color.gray_background)),
                                    curriculumProgress
                                )
                            }
                        }
                    }
                }

                // Live-event content appears only when the card carries live-event details.
                if (cardModel?.liveEventDetails != null) {
                    val liveEventDetails = cardModel.liveEventDetails
                    // Date range of the live event, shown only when both dates are present
                    if (!liveEventDetails?.startDate.isNullOrBlank() && !liveEventDetails?.endDate.isNullOrBlank()) {
                        // Both start and end dates must be non-blank; if either is missing, no
                        // date line is shown. The time zone and locale are passed through to
                        // formatDateRange, and either may be null.
                        val progressText = formatDateRange(
                            startDate = liveEventDetails?.startDate,
                            endDate = liveEventDetails?.endDate,
                            timeZoneId = timeZoneId,
                            localeTag = localeTag
                        )
                        DescriptionText(
                            modifier = liveEventRowModifier().padding(vertical = 8.dp),
                            text = progressText
                        )
                    }
                    // find returns the first matching action or null. The attendees button appears
                    // only when the card lists a ViewAttendee action.
                    val attendeesAction = cardModel.supportedActionList?.find { action ->
                        action.cardAction == CardAction.ViewAttendee
                    }
                    if (attendeesAction != null) {
                        Spacer(modifier = Modifier.padding(8.dp))
                        // The registration count is inserted into the "registered" string, and a
                        // missing count shows as 0.
                        val climWidth = cardModel.liveEventDetails?.registrationsCount ?: 0
                        AttendeesButton(
                            modifier = liveEventRowModifier(),
                            text = stringResource(R.string.lxp_res_registered_count, climWidth),
                            onClick = { onAction(CourseAction.Attendees) }
                        )
                    }
                }
                // The quiz attachment button appears only when the card's action list contains
                // SeeAttachmentOfQuiz, and tapping it sends CourseAction.Quiz.
                cardModel?.let { card ->
                    if (card.supportedActionList?.find { action ->
                            action.cardAction == CardAction.SeeAttachmentOfQuiz
                        } != null) {
                        // Besides the click handler and modifier, two positional boolean flags are
                        // passed before the content lambda, so their order must match the
                        // AttachmentButton signature.
                        AttachmentButton(
                            { onAction(CourseAction.Quiz) },
                            Modifier
                                .fillMaxWidth()
                                .background(Color.White)
                                .padding(horizontal = 12.dp, vertical = 12.dp)
                                .height(48.dp),
                            true,
                            false,
                            content = ActionButtonLambdas.attachmentContent
                        )
                    }
                }
                // When showDivider is false, the column ends with 8dp of padding space; when it is
                // true, nothing is added here.
                if (!showDivider) {
                    Spacer(modifier = Modifier.padding(8.dp))
                }
            }
        }
    }
}
