/*
 * Renders a journey-style smart card in Compose: a canvas progress bar, a column of section cards,
 * a status line for each section and the top-level detail screen. renderDetailScreen collects the
 * view model's card, loading and error flows and sets each section's lock flag by journey type. It
 * then passes the card on to smartCardContent, showLxpDetail and the actions sheet.
 * renderJourneySections hands each section to renderJourneySection, which shows a card and, while
 * its local flag is true, a dialog whose wording depends on journey type. Start dates are parsed
 * with the pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z' and shown in the user's time zone.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardSubType.JOURNEY_PROGRESSIVE
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardSubType.JOURNEY_SELF_PACED
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardSubType.JOURNEY_WEEKLY
import com.zalnovik.learning.models.lxp.journey.JourneySection
import java.util.TimeZone
import androidx.compose.ui.graphics.Color

/**
 * Draws on a Canvas with a draw block built by CanvasDrawLambda from the two Long colors and the
 * progress value.
 */
@Composable
fun drawProgressBar(
    progress: Float,
    color1: Long,
    color2: Long,
    modifier: Modifier = Modifier
) {
    // Keyed on all three inputs, so the draw block is rebuilt only when one of them changes and is
    // otherwise reused across recompositions.
    val ragdoll = remember(
        progress,
        color1,
        color2
    ) {
        CanvasDrawLambda(
            color1,
            color2,
            progress,
        )
    }

    Canvas(modifier = modifier, onDraw = ragdoll)
}

/**
 * A null smart card or a null section list yields an empty inner column rather than an error.
 */
@Composable
fun renderJourneySections(
    modifier: Modifier,
    smartCard: SmartCardModel?,
    dateFormat: String,
    userTimeZone: String,
    onSectionUnlocked: (JourneySection) -> Unit
) {
    val sectionList = smartCard?.journeySectionList ?: emptyList()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The caller's modifier goes on this inner column, not the outer one, so scaleForTablet
        // and the 8dp padding act inside a full-width parent that centres them.
        Column(
            modifier = modifier
                .scaleForTablet()
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            sectionList.forEach { section ->
                (smartCard?.completedPercentage?.toInt() ?: 0).let {
                    // The click wrapper is remembered per onSectionUnlocked, so a new lambda is
                    // built only when the callback itself changes.
                    renderJourneySection(
                        it.toInt(), section,
                        dateFormat,
                        userTimeZone,
                        remember(onSectionUnlocked) {
                            { clicked: JourneySection -> onSectionUnlocked(clicked) }
                        }
                    )
                }
            }
        }
    }
}

/**
 * The dialog flag lives in remember, so it belongs to this call site only and is reset when the
 * section leaves composition.
 */
@Composable
fun renderJourneySection(
    completedPercentage: Int,
    journeySection: JourneySection,
    dateFormat: String,
    userTimeZone: String,
    onSectionUnlocked: (JourneySection) -> Unit
) {
    // The same state object is handed to both the card's click action and the dialog's dismiss
    // action; those are the only writers shown here.
    val showLockedMessage = remember { mutableStateOf(false) }
    Card(
        onClick =
            remember(journeySection, onSectionUnlocked) {
                // Keyed on the section and the callback only; showLockedMessage needs no key
                // because the same state object is kept for the life of this composable.
                JourneySectionUnlockAction(journeySection, showLockedMessage, onSectionUnlocked)
            },
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp
        )
    ) {
        JourneySectionCard(journeySection, dateFormat, userTimeZone)
    }

    if (showLockedMessage.value) {
        // The title and description are chosen by journey type; any other type gets two empty
        // strings, so the dialog opens with blank text.
        val sectionLockedText = when (journeySection.journeyType) {
            JOURNEY_SELF_PACED, JOURNEY_PROGRESSIVE ->
                Pair(
                    stringResource(R.string.res_access_locked),
                    stringResource(R.string.res_journey_section_locked_message)
                )
            JOURNEY_WEEKLY -> {
                // Falls back to the raw start date when it cannot be reformatted
                val formattedDate: String =
                    journeySection.startDate?.let {
                        try {
                            // TimeZone.getTimeZone returns GMT for an unrecognised ID instead of
                            // throwing, so a bad userTimeZone formats in GMT rather than reaching
                            // the catch.
                            val timeZone = TimeZone.getTimeZone(userTimeZone)
                            DateUtils.reformatDateWithTimeZone(
                                dateFormat,
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                timeZone,
                                it
                            )
                        } catch (ex: Exception) {
                            // Any parse or format exception shows the raw ISO start string
                            // unchanged; a null start date inserts an empty string instead.
                            it
                        }
                    } ?: ""

                Pair(
                    stringResource(R.string.res_access_restricted),
                    stringResource(R.string.res_section_unlocked_on_message, formattedDate)
                )
            }
            else ->
                Pair("", "")
        }
        ConfirmationDialog(
            title = sectionLockedText.first,
            description = sectionLockedText.second,
            okButtonText = stringResource(R.string.alert_ok),
            onOkClick =
                remember {
                    // Remembered with no keys, so one dismiss action is kept for this call site,
                    // tied to the same flag object.
                    LockDialogDismissAction(showLockedMessage)
                }
        )
    }
}

/**
 * Chooses the line under a section title. A locked weekly section shows its availability date. An
 * unlocked weekly, progressive or self-paced section shows pack progress. A weekly section with a
 * null lock flag, or any other type, shows an empty Text.
 */
@Composable
fun renderSectionStatus(
    journeySection: JourneySection,
    dateFormat: String,
    userTimeZone: String,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    when (journeySection.journeyType) {
        JOURNEY_WEEKLY -> {
            // The flag is nullable, hence the explicit == true and == false; null reaches the
            // final else.
            if (journeySection.isJourneySectionLocked == true) {
                val text =
                    try {
                        // Here a formatting failure falls back to formatting the same string
                        // resource with the raw startDate as the argument, unlike the dialog in
                        // renderJourneySection.
                        context.getString(
                            R.string.res_section_available_on,
                            journeySection.startDate
                                ?.let { date ->
                                    val timeZone = TimeZone.getTimeZone(userTimeZone)
                                    DateUtils.reformatDateWithTimeZone(dateFormat, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timeZone, date)
                                }
                                ?: ""
                        )
                    } catch (ex: Exception) {
                        context.getString(R.string.res_section_available_on, journeySection.startDate)
                    }
                Text(
                    text = text,
                    modifier = modifier.padding(top = 2.dp, end = 8.dp, bottom = 2.dp),
                    color = colorResource(R.color.gray_text),
                    style = TextStyle(fontSize = 12.sp)
                )
            } else if (journeySection.isJourneySectionLocked == false) {
                // Progress here uses the section's own completedPercentage, not the card-wide
                // value that renderJourneySections passes down; the pack count is the size of
                // packCards, or 0 when it is null.
                renderPackProgress(
                    journeySection.packCards?.size ?: 0,
                    journeySection.completedPercentage?.toInt() ?: 0
                )
            } else {
                // The empty Text still carries the modifier into the layout.
                Text(text = "", modifier = modifier)
            }
        }
        JOURNEY_PROGRESSIVE, JOURNEY_SELF_PACED -> {
            renderPackProgress(
                journeySection.packCards?.size ?: 0,
                journeySection.completedPercentage?.toInt() ?: 0
            )
        }
        else -> {
            Text(text = "", modifier = modifier)
        }
    }
}

/**
 * Shows one row with the pack count, a separator and the percentage. The count is passed twice to
 * pluralStringResource: once to pick the plural form and once as the format argument. For example,
 * 1 selects the singular form and 5 the plural one.
 */
@Composable
private fun renderPackProgress(
    packCards: Int,
    completedPercentage: Int
) {
    Row(
        modifier = Modifier.padding(top = 2.dp, bottom = 2.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = pluralStringResource(
                R.plurals.res_journey_smartcard_count_plurals,
                packCards,
                packCards
            ),
            color = colorResource(R.color.gray_text),
            fontSize = 12.sp,
            lineHeight = 18.sp
        )
        Spacer(modifier = Modifier.width(3.dp))
        HorizontalDivider(
            modifier = Modifier.height(18.dp),
            thickness = 1.dp,
            color = colorResource(R.color.gray_separator_light)
        )
        Spacer(modifier = Modifier.width(3.dp))
        // The percent sign comes from its own resource and is appended after the formatted number,
        // so 45 yields the res_journey_progress text for 45 followed by percentage_sym.
        Text(
            text = stringResource(R.string.res_journey_progress, completedPercentage) +
                stringResource(R.string.percentage_sym),
            color = colorResource(R.color.gray_text),
            fontSize = 12.sp,
            lineHeight = 18.sp
        )
    }
}

/**
 * Everything is rebuilt from the collected flows on each recomposition; the lock rules below run
 * again each time the smart card state changes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderDetailScreen(
    viewModel: SmartCardJourneyViewModel,
    socialActionViewModel: SocialActionViewModel,
    actionClick: (Action?) -> Unit,
    labels: Triple<String, String, String>,
    dateFormat: String,
    userTimeZone: String,
    padding: PaddingValues,
    snackBarHostState: SnackbarHostState,
    onRatingSelected: (Session?) -> Unit,
    onRefreshDetails: () -> Unit,
    openSessionFromEntryPoint: Boolean,
    onActionsDismiss: () -> Unit,
    onClickedSection: (UiInstruction) -> Unit
) {
    val layoutState = viewModel.smartCard.collectAsState()
    val smartCardState = layoutState.value

    val smartCard =
        smartCardState.smartCard?.let { smartCardModel ->
            val sections = smartCardModel.journeySectionList ?: emptyList()
            // Lock flags are written onto the existing section objects in place, and copy then
            // wraps the same list in a new model.
            sections
                .forEachIndexed { index, section ->
                    when (section.journeyType) {
                        // A self-paced section is locked while DateChecks.hasStarted is false.
                        // With no start date the flag becomes null, because there is no ?: false
                        // fallback as in the weekly case.
                        JOURNEY_SELF_PACED ->
                            section.isJourneySectionLocked =
                                section.startDate?.let { !DateChecks.hasStarted(it) }

                        // A progressive section stays locked until the previous one is at least 98% complete
                        JOURNEY_PROGRESSIVE ->
                            section.isJourneySectionLocked =
                                if (index == 0) {
                                    // The first progressive section has no predecessor, so it is
                                    // always unlocked.
                                    false
                                } else {
                                    // With the previous section at 97 the result is true (locked);
                                    // at 98 it is false. A null percentage on the previous section
                                    // leaves the flag null.
                                    sections[index - 1].completedPercentage?.let { it.toInt() < 98 }
                                }

                        // Weekly sections stay locked until their start date has passed, and are
                        // unlocked when they have no start date.
                        JOURNEY_WEEKLY -> {
                            section.isJourneySectionLocked =
                                section.startDate?.let { !DateChecks.hasStarted(it) } ?: false
                        }
                        else -> {
                            // no - op
                        }
                    }
                }
            smartCardModel.copy(journeySectionList = sections)
        }

    val isLoading = viewModel.isLoading.collectAsState().value

    val errorMessage = viewModel.errorMessage.collectAsState().value
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()
    val isShowingActions = socialActionViewModel.isShowingActions.collectAsState().value

    // Children stack in order, so the loading overlay and then showLxpDetail draw above the card
    // content.
    Box {
        smartCard?.let {
            smartCardContent(
                smartCard = smartCard,
                nullableActionClick = actionClick,
                labels = labels,
                dateTimeFormat = dateFormat,
                userTimeZone = userTimeZone,
                padding = padding,
                onRatingSubmitted = onRatingSelected,
                openSessionFromEntryPoint = openSessionFromEntryPoint,
                socialActionsUiState = socialActionViewModel.uiState,
                snackBarHostState = snackBarHostState,
                onDismissDialog = null,
                pathwayJourneyBadgeUiState =
                    PathwayJourneyBadgeUiState(
                        badge = viewModel.showBadge,
                        onDismissBadgeDialog =
                            remember(viewModel) { viewModel::resetBadgeDialogState }
                    ),
                onClickedSection =
                    remember(
                        onClickedSection,
                        smartCard
                    ) {
                        // Rebuilt only when the callback or the smart card value changes, which
                        // keeps the same click action across recompositions with equal inputs.
                        SectionClickAction(onClickedSection, smartCard)
                    },
                loggedOutUser = viewModel.user,
            )
        }

        if (isLoading) {
            // The 40%-alpha black overlay is drawn over the content while loading.
            LoadingIndicator(
                color = Color.Black.copy(alpha = 0.4f)
            )
        }
        // Receives the collected state directly, not the copied model built above.
        showLxpDetail(viewModel.lxpNavigator, smartCardState, null)
    }
    // Placed outside the Box and given smartCardState.smartCard rather than the copied model; the
    // action wrapper is remembered per actionClick.
    showActionsSheet(
        isShowingActions,
        sheetState,
        socialActionViewModel,
        smartCardState.smartCard,
        onActionsDismiss,
        remember(actionClick) { ActionClickAction(actionClick) },
        null
    )

    // Keyed on errorMessage, so the block restarts only when the message changes; the same message
    // emitted twice does not run it again.
    LaunchedEffect(errorMessage) {
        launchIfNotBlank(
            message = errorMessage,
            scope = scope,
            snackBarHostState = snackBarHostState,
            viewModel = viewModel
        )
    }
}
