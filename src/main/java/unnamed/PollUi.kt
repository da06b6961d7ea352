/*
 * Composables for the poll screen. PollContent collects the view model's flows and shows one
 * HorizontalPager page per poll item. It keeps the pager and the view model's selected index in
 * step through two LaunchedEffects. Each page is a PollItemOptions lazy list built from
 * PollItemHeader, PollOptionList and PollTotalCountRow, which draw OptionRow for results and
 * SingleOptionRow for voting. Below the pager sits either a vote button for single polls or
 * PollNavigationBar, and submit results go through StateEffectHandler to a snackbar or to the
 * success callback.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import com.zalnovik.learning.models.lxp.detailviewmodel.extensions.isSinglePoll
import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.PollItem
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Result row for review mode: shows the option text, a radio button reflecting the user's pick,
 * the option's share as a percentage with a vote count, and a tinted bar whose width is that share
 * of the row.
 */
@Composable
fun OptionRow(
    text: String,
    count: Int?,
    total: Int?,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // Null counts are treated as 0, so the ratio and the percentage below are always defined.
    val countInt = count ?: 0
    val totalInt = total ?: 0
    // Share of the votes, drawn as a fill behind the row
    val ratio: Float = if (totalInt > 0) {
        (countInt.toDouble() / totalInt.toDouble()).toFloat()
    } else 0f

    // Whole percentages print without decimals, and other values keep two decimals truncated down.
    // For example, 1 of 4 gives "25", 1 of 3 (33.333) gives "33.33" and 2 of 3 gives "66.66"; a
    // total of 0 gives "0".
    val percentString = if (totalInt == 0) {
        "0"
    } else {
        val percentage = (countInt.toDouble() * 100.0) / totalInt.toDouble()
        if (percentage % 1.0 == 0.0) {
            percentage.toInt().toString()
        } else {
            // DecimalFormat follows the default locale, so the decimal separator may be a comma.
            val df = DecimalFormat("0.00")
            df.roundingMode = RoundingMode.DOWN
            df.format(percentage)
        }
    }

    // Holds the measured height of the row content, which sizes the share bar. It starts at 0dp,
    // so the bar has no height until onGloballyPositioned sets it after the first layout and
    // triggers a recomposition.
    var rowHeight by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        // toggleable is disabled here, so taps never reach onCheckedChange; the card only exposes
        // a checkbox role and a checked state to accessibility.
        Card(
            modifier = Modifier
                .weight(1f)
                .padding(start = 24.dp, end = 24.dp)
                .border(BorderStroke(1.dp, Color(0xFFE6E6E6)), RoundedCornerShape(12.dp))
                .toggleable(
                    value = checked,
                    enabled = false,
                    role = Role.Checkbox,
                    onValueChange = { onCheckedChange(!checked) }
                ),
            colors = CardDefaults.cardColors()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RectangleShape)
                    .onGloballyPositioned {
                        // Converts the Box's pixel height to dp with the current density.
                        rowHeight = with(density) { it.size.height.toDp() }
                    }
            ) {
                // Share bar: it is drawn before the content row, so it sits behind it, and
                // fillMaxWidth(ratio) makes 2 of 8 votes fill a quarter of the width.
                Box(
                    modifier = Modifier
                        .height(rowHeight)
                        .fillMaxWidth(ratio)
                        .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.1f), RectangleShape)
                )
                // Foreground content
                Row(
                    modifier = Modifier
                        .background(Color.Transparent, RectangleShape)
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With onClick null the radio button is not interactive, and enabled follows
                    // checked, so only the user's own choice is drawn in the enabled style.
                    RadioButton(
                        selected = checked,
                        onClick = null,
                        enabled = checked
                    )
                    Text(
                        text = text,
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .weight(1f),
                        color = colorResource(R.color.black),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start,
                        lineHeight = 22.sp
                    )
                    // A weight of 0.3 against the option text's weight of 1 gives this column
                    // about 23% of the width left after the radio button.
                    Column(
                        modifier = Modifier
                            .background(Color.Transparent, RectangleShape)
                            .weight(0.3f)
                    ) {
                        Text(
                            text = "$percentString%",
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .fillMaxWidth(),
                            color = colorResource(R.color.black),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.End,
                            lineHeight = 18.sp
                        )
                        // The count both selects the plural form and fills the format argument.
                        Text(
                            text = pluralStringResource(
                                R.plurals.res_poll_item_in_review_count,
                                countInt,
                                countInt
                            ),
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .fillMaxWidth(),
                            color = colorResource(R.color.gray_text),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.End,
                            lineHeight = 18.sp
                        )
                    }
                }
            }
        }
    }
}

/**
 * Root of the poll screen. It collects the detail state, the combined poll state, card-action
 * results and the selected index, then draws the pager, the bottom controls, the incomplete-answer
 * dialog and the loading overlay inside paddingValues.
 */
@Composable
fun PollContent(
    viewModel: PollCardViewModel,
    paddingValues: PaddingValues,
    onBack: (CardAction) -> Unit,
    onDoneClick: () -> Unit,
    onSubmitSuccess: () -> Unit,
    snackbarHostState: SnackbarHostState
) {
    val pollDetailState by viewModel.uiState.collectAsStateWithLifecycle()
    val pollUiState = viewModel.combinedState.collectAsStateWithLifecycle()
    val submitResult = viewModel.cardActionEvents.collectAsStateWithLifecycle()
    // The page count is the number of items in the detail state's poll, or 0 when the poll or its
    // item list is null.
    val pageCount = pollDetailState.poll?.pollItems?.size ?: 0
    val pagerState = rememberPagerState(pageCount = { pageCount })
    val scope = rememberCoroutineScope()
    val currentIndex by viewModel.selectedItemCount.collectAsState()
    // Set by the onIncomplete callbacks of both submit paths and cleared by the dialog's confirm
    // button.
    val showIncompleteDialog = remember { mutableStateOf(false) }

    // Restarts on every change of the pager's page, whether from a swipe or an animation, and
    // hands the page to PageSyncEffect along with the currentIndex value captured at that moment.
    LaunchedEffect(pagerState.currentPage) {
        PageSyncEffect(currentIndex, pagerState, viewModel).run(this)
    }
    // Opposite direction: when the view model's selectedItemCount changes, PageScrollEffect
    // animates the pager to that index.
    LaunchedEffect(currentIndex) {
        PageScrollEffect(currentIndex, pagerState).run(this)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
    ) {
        // Until combinedState holds at least one poll item, only the dialog, the effect and the
        // loading overlay can appear.
        if (pollUiState.value.pollList.isNotEmpty()) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                ) { page ->
                    val item = pollUiState.value.pollList[page]
                    // The answers chosen for this item are looked up by its id; an item with no
                    // entry gets an empty set, so none of its options is checked.
                    val selectedAnswers = pollUiState.value.selectedAnswerOptionMap[pollUiState.value.pollList[page].id]
                        ?.answerList ?: LinkedHashSet<Int>()
                    // singleChoice receives the review-mode flag, which selects result rows or
                    // selectable rows further down.
                    PollItemOptions(
                        pollItem = item,
                        selectedAnswers = selectedAnswers,
                        singleChoice = pollUiState.value.isInReviewMode,
                        onSingleChoiceSelected = { pollItemId, optionId ->
                            viewModel.onSingleChoiceSelected(pollItemId, optionId)
                        }
                    )
                }
                val pollApiModel = pollDetailState.poll
                // Single polls get one vote button instead of page navigation, and the button is
                // hidden in review mode, which leaves no bottom control at all.
                if (pollApiModel != null && pollApiModel.isSinglePoll()) {
                    if (!pollUiState.value.isInReviewMode) {
                        PrimaryButton(
                            text = stringResource(R.string.res_single_poll_vote_btn),
                            onClick = {
                                viewModel.submitSinglePoll(
                                    onDone = onDoneClick,
                                    onIncomplete = { showIncompleteDialog.value = true }
                                )
                            }
                        )
                    }
                } else {
                    // The page label uses the pager's page, while the arrow flags use the view
                    // model's index. With totalCount 3, index 0 shows only the next arrow, 1 shows
                    // back and next, and 2 shows back plus the done check.
                    PollNavigationBar(
                        currentIndex = pagerState.currentPage,
                        totalCount = pollUiState.value.totalPollCount,
                        showBack = viewModel.selectedItemCount.value > 0,
                        showNext = viewModel.selectedItemCount.value < viewModel.totalCount - 1,
                        showDone = viewModel.selectedItemCount.value == viewModel.totalCount - 1,
                        onBackClick = { viewModel.onPreviousClick() },
                        onNextClick = { viewModel.onNextClick() },
                        onDoneClick = {
                            viewModel.onDoneClick(
                                pollUiState = pollUiState.value,
                                onBack = onBack,
                                onDone = onDoneClick,
                                onIncomplete = { showIncompleteDialog.value = true }
                            )
                        }
                    )
                }
            }
        }

        if (showIncompleteDialog.value) {
            AlertDialogView(
                stringResource(R.string.app_name),
                stringResource(R.string.res_incomplete_description),
                stringResource(R.string.alert_ok),
                onConfirm = { showIncompleteDialog.value = false }
            )
        }

        // Resolved here because stringResource is composable and cannot be called inside the
        // effect's coroutine.
        val errorMessage = stringResource(R.string.login_something_went_wrong)
        // Keyed on the current result, so each new result value runs StateEffectHandler once; the
        // handler launches its work in the screen's coroutine scope.
        LaunchedEffect(submitResult.value) {
            StateEffectHandler(
                scope,
                submitResult,
                snackbarHostState,
                errorMessage,
                viewModel,
                onSubmitSuccess
            ).run()
        }

        // Placed last in the Box, so the dimmed loading view covers the rest of the screen while
        // the result status is LOADING.
        if (submitResult.value?.status == ResultStatus.LOADING) {
            LoadingView(backgroundColor = Color.DarkGray.copy(alpha = 0.4f))
        }
    }
}

/**
 * Tappable option row used while voting; the whole card is the touch target, and a tap reports the
 * selection through onSingleOptionSelect.
 */
@Composable
fun SingleOptionRow(
    text: String,
    checked: Boolean,
    enabled: Boolean,
    onSingleOptionSelect: () -> Unit
) {
    // The flag marks review mode, so selection is locked while it is set
    val colors = CardDefaults.cardColors()
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        // onValueChange ignores the new value and always calls onSingleOptionSelect, so tapping an
        // already checked option selects it again instead of clearing it.
        Card(
            modifier = Modifier
                .weight(1f)
                .padding(start = 24.dp, end = 24.dp)
                .border(BorderStroke(1.dp, Color(0xFFE6E6E6)), RoundedCornerShape(12.dp))
                .toggleable(
                    value = checked,
                    enabled = !enabled,
                    role = Role.Checkbox,
                    onValueChange = { onSingleOptionSelect() }
                ),
            colors = colors
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RectangleShape)
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With onClick null the radio button only mirrors checked; clicks are handled by
                // the card's toggleable.
                RadioButton(
                    selected = checked,
                    onClick = null,
                    enabled = !enabled
                )
                Text(
                    text = text,
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 22.sp,
                    modifier = Modifier
                        .padding(start = 16.dp)
                )
            }
        }
    }
}

/**
 * Top app bar with a title and a back arrow that calls onBack. The surrounding Surface adds a 5dp
 * shadow below the bar, and the opt-in is needed because TopAppBar is experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PollTopBar(topBarTitle: String, onBack: () -> Unit) {
    Surface(shadowElevation = 5.dp) {
        TopAppBar(
            title = { Text(topBarTitle) },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            }
        )
    }
}

/**
 * Shows the question text in bold title style followed by a red asterisk when mandatory, so "Which
 * day suits you?" becomes "Which day suits you?*".
 */
@Composable
fun QuestionHeader(questionText: String, mandatory: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        val annotatedText = buildAnnotatedString {
            withStyle(SpanStyle()) {
                append(questionText)
            }
            if (mandatory) {
                withStyle(SpanStyle(color = Color.Red)) {
                    append("*")
                }
            }
        }
        Text(
            text = annotatedText,
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * Bottom bar for multi-item polls: a back arrow on the left, a rounded "n/total" label in the
 * middle, and on the right either a forward arrow or a done check. All visibility flags come from
 * the caller.
 */
@Composable
fun PollNavigationBar(
    currentIndex: Int,
    totalCount: Int,
    showBack: Boolean,
    showNext: Boolean,
    showDone: Boolean,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    onDoneClick: () -> Unit,
) {
    ElevatedCard(
        shape = RectangleShape,
        colors = CardDefaults.elevatedCardColors(containerColor = Color.White),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 10.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Both side boxes take equal weight even when empty, which keeps the label centred
                // when an arrow is hidden.
                Box(modifier = Modifier.weight(1f)) {
                    if (showBack) {
                        IconButton(
                            onClick = onBackClick,
                            modifier = Modifier
                                .align(Alignment.CenterStart)
                                .height(40.dp)
                                .width(40.dp)
                        ) {
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                }

                // currentIndex is zero-based, so page 0 of 4 reads "1/4".
                Text(
                    text = "${currentIndex + 1}/$totalCount",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .background(Color(0xFFE6E6E6), RoundedCornerShape(28.dp))
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                )

                Box(modifier = Modifier.weight(1f)) {
                    // Next takes precedence over done; if both flags were true, only the forward
                    // arrow would show.
                    if (showNext) {
                        IconButton(
                            onClick = onNextClick,
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .height(40.dp)
                                .width(40.dp)
                        ) {
                            Icon(imageVector = Icons.Filled.ArrowForward, contentDescription = null)
                        }
                    } else if (showDone) {
                        // The done button gets a filled circle in the primary colour, which sets
                        // it apart from the plain arrows.
                        IconButton(
                            onClick = onDoneClick,
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .background(MaterialTheme.colorScheme.primary, CircleShape)
                                .height(40.dp)
                                .width(40.dp)
                        ) {
                            Icon(imageVector = Icons.Filled.Check, contentDescription = null)
                        }
                    }
                }
            }
        }
    }
}

/**
 * One pager page: a lazy list on a grey background with the question header first, one row per
 * option next, and the total-answer row last.
 */
@Composable
fun PollItemOptions(
    pollItem: PollItem,
    selectedAnswers: Set<Int>,
    singleChoice: Boolean,
    onSingleChoiceSelected: (Int?, Int?) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.gray_background), RectangleShape),
    ) {
        // A null option list yields no option rows, but the header and total rows are still added.
        val options = pollItem.pollOptionItems.orEmpty()
        item {
            with(PollItemHeader(pollItem)) { Content() }
        }
        // A new PollOptionList is built for each item and gets the same list as both options and
        // allOptions, so the last-option check compares against this poll item's own options.
        items(options.size) { index ->
            with(
                PollOptionList(
                    options,
                    singleChoice,
                    pollItem,
                    selectedAnswers,
                    onSingleChoiceSelected,
                    options
                )
            ) { Content(index) }
        }
        item {
            with(PollTotalCountRow(singleChoice, pollItem)) { Content() }
        }
    }
}
