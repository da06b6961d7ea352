/*
 * Builds the Compose UI for a critical-skills screen. CriticalSkillsScreen puts a top bar in a
 * Scaffold, and ScreenContent feeds the collected skillsState into a LazyColumn. CriticalSkillCard
 * draws one skill: a status pill coloured by its progress, the skill name, the proficiency values,
 * and a button that opens ActionsBottomSheet to list declaredRatings. The top bar's info click
 * opens ModalSheet, which shows CriticalSkillsModal's explanatory text. Each sheet is shown only
 * while a remembered boolean is true. To close one, its callbacks first await sheetState.hide() in
 * a coroutine and then clear that flag. All navigation goes through SkillRepository.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.skills.CriticalSkillsGQL
import com.zalnovik.learning.models.skills.GetRatingActionGQL
import com.zalnovik.learning.models.skills.UserCapabilityProgressGQL
import com.zalnovik.learning.models.skills.UserSkillsPredictedProficiencyGQL
import kotlinx.coroutines.launch

// Jetpack Compose implementation of the Critical Skills screens

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActionsBottomSheet(
    viewModel: SkillsDashboardViewModel,
    onDismissRequest: () -> Unit,
    navigationAction: () -> Unit,
    onItemClick: (GetRatingActionGQL) -> Unit,
    sheetState: SheetState?
) {
    // The rating actions of the user's skills (GetRatingActions); a null list gives an empty sheet.
    val actions = viewModel.declaredRatings.collectAsState().value

    // When the caller passes null, a default sheet state is remembered here. In that case the
    // caller cannot animate the sheet closed and can only react to onDismissRequest.
    ModalBottomSheet(onDismissRequest = onDismissRequest, sheetState = sheetState ?: rememberModalBottomSheetState()) {
        // The heading comes from getSanitizedLocalizedString with the key "Actions", unlike the
        // modal text further down, which uses getLocalizedString.
        Text(text = viewModel.getSanitizedLocalizedString("Actions"), modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp), fontWeight = FontWeight.Bold)
        // Each row hands its action to onItemClick and does not close the sheet itself. Closing
        // and navigating are left to the caller. The padding is applied after clickable, so the
        // touch area and ripple cover the whole padded row.
        actions?.forEach { action ->
            Text(
                text = action.prompt,
                modifier = Modifier.fillMaxWidth().clickable { onItemClick(action) }.padding(horizontal = 24.dp, vertical = 14.dp)
            )
        }
    }
}

/**
 * Draws one critical skill as a clickable card. A tap navigates to the skill's detail, and a toast
 * is shown if navigation reports being offline. The pill and name colours follow
 * criticalSkill.progress. An actions button opens a bottom sheet of rating actions, and choosing
 * one navigates to that action for this skill.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CriticalSkillCard(
    criticalSkill: CriticalSkillsGQL,
    userProficiency: UserSkillsPredictedProficiencyGQL?,
    yourProficiencyLabelText: String,
    targetProficiencyLabelText: String,
    targetProficiencyValueText: String,
    targetString: String,
    navigation: SkillRepository,
    viewModel: SkillsDashboardViewModel
) {
    // The context is read during composition because the clickable lambda below runs outside
    // composition and cannot read LocalContext itself.
    val context = LocalContext.current
    // navigateToCriticalSkill sets this through its failure callback. Because it is Compose state,
    // setting it triggers the recomposition that shows the toast.
    var isOfflineErrorPresent by remember { mutableStateOf(false) }
    // skipPartiallyExpanded opens the actions sheet straight to full height. The state lives here
    // so the card's callbacks can await hide() before clearing the flag.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    var isActionSheetVisible by remember { mutableStateOf(false) }

    val backgroundColor: Color
    val textColor: Color
    // Every branch assigns both colours, so the two vals are definitely assigned. Adding a
    // progress value would require a new branch here.
    when (criticalSkill.progress) {
        UserCapabilityProgressGQL.BelowTarget -> {
            backgroundColor = CourseStatusRed
            textColor = BelowTargetTextColor
        }

        UserCapabilityProgressGQL.TargetMet -> {
            backgroundColor = CourseStatusGreen
            textColor = TargetMetTextColor
        }

        UserCapabilityProgressGQL.AboveTarget -> {
            backgroundColor = AboveTargetBackgroundColor
            textColor = AboveTargetTextColor
        }
    }

    Card(
        modifier = Modifier
            .padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 0.dp)
            .fillMaxWidth()
            .clickable {
                navigation.navigateToCriticalSkill(context, criticalSkill) { isOfflineErrorPresent = true }
            },
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        shape = RoundedCornerShape(16.dp)
    ) {
        // The flag is cleared right after the toast is requested. This way one navigation failure
        // gives one toast, not a toast on every later recomposition.
        if (isOfflineErrorPresent) {
            showToast(stringResource(R.string.you_re_currently_offline))
            isOfflineErrorPresent = false
        }

        Column(
            modifier = Modifier
                .background(SurfaceColor, RectangleShape)
                .padding(16.dp)
        ) {
            // The left column takes weight 1, so a long skill name cannot squeeze the fixed 24 dp
            // action button.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 2.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = targetString,
                        color = textColor,
                        fontSize = 12.sp,
                        lineHeight = 18.sp,
                        modifier = Modifier
                            .background(backgroundColor, RoundedCornerShape(16.dp))
                            .padding(horizontal = 12.dp, vertical = 4.dp)
                    )

                    // Long skill names are cut to two lines with an ellipsis so that cards in the
                    // list keep a bounded height.
                    Text(
                        text = criticalSkill.name,
                        color = PrimaryTextColor,
                        fontWeight = FontWeight.Bold,
                        fontSize = 14.sp,
                        lineHeight = 19.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        modifier = Modifier.padding(top = 2.dp, bottom = 2.dp)
                    )
                }

                // The actions button is left out entirely while the view model reports loading, so
                // the sheet cannot be opened during that time.
                if (!viewModel.isLoading.collectAsState().value) {
                    IconButton(
                        onClick = { isActionSheetVisible = true },
                        modifier = Modifier.size(24.dp)
                    ) {
                        // DotsHorizontal icon logic
                    }
                }

                if (isActionSheetVisible) {
                    ActionsBottomSheet(
                        viewModel = viewModel,
                        onDismissRequest = { isActionSheetVisible = false },
                        navigationAction = {
                            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                                // invokeOnCompletion also runs if hide() is cancelled. The flag is
                                // cleared only when the sheet is actually no longer visible, so a
                                // sheet that stays on screen keeps its state.
                                if (!sheetState.isVisible) isActionSheetVisible = false
                            }
                        },
                        onItemClick = { item ->
                            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                                if (!sheetState.isVisible) isActionSheetVisible = false
                                // Navigation runs in the completion handler, so it happens after
                                // the hide animation ends. It is called whether or not the
                                // visibility check above cleared the flag.
                                navigation.navigateToRatingAction(criticalSkill, item)
                            }
                        },
                        sheetState = sheetState
                    )
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 14.dp, bottom = 10.dp)
            ) {
                // mergeDescendants makes accessibility services read the label and its value as a
                // single item. The same applies to the target column.
                Column(
                    modifier = Modifier
                        .padding(end = 6.dp)
                        .weight(1f)
                        .semantics(mergeDescendants = true) {}
                ) {
                    Text(
                        text = yourProficiencyLabelText,
                        color = SecondaryTextColor,
                        fontSize = 12.sp,
                        lineHeight = 18.sp
                    )
                    // A null userProficiency, a null level, or an empty level all show "-". For
                    // example, a level of "Advanced" shows as is, while "" shows "-". The trailing
                    // elvis is reached only when the level is non-empty.
                    Text(
                        text = if (userProficiency?.proficiencyLevel.isNullOrEmpty()) "-" else userProficiency?.proficiencyLevel ?: "-",
                        color = PrimaryTextColor,
                        fontSize = 12.sp,
                        lineHeight = 18.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 6.dp)
                        .semantics(mergeDescendants = true) {}
                ) {
                    Text(
                        text = targetProficiencyLabelText,
                        color = SecondaryTextColor,
                        fontSize = 12.sp,
                        lineHeight = 18.sp
                    )
                    // An empty target string shows "-", which matches the placeholder used for the
                    // user's own proficiency.
                    Text(
                        text = if (targetProficiencyValueText.isEmpty()) "-" else targetProficiencyValueText,
                        color = PrimaryTextColor,
                        fontSize = 12.sp,
                        lineHeight = 18.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * Shows the scrollable explanation of critical skills and where proficiency comes from, built as
 * one styled text. Modifier order matters here: the gray background and 20/28 dp padding form an
 * outer band, then the rounded surface background and 16 dp padding form the inner card.
 */
@Composable
fun CriticalSkillsModal(
    modifier: Modifier = Modifier,
    sharedViewModel: SkillsDashboardViewModel
) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .background(colorResource(R.color.gray_background), RectangleShape)
            .padding(horizontal = 20.dp, vertical = 28.dp)
            .background(SurfaceColor, shape = RoundedCornerShape(16.dp))
            .padding(16.dp)
    ) {
        // Each piece is looked up by a localization key. The order is: bold title, blank line,
        // explanation, blank line, sources header, bullet list, then conclusion.
        val message = buildAnnotatedString {
            withStyle(SpanStyle(color = PrimaryTextColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)) {
                append(sharedViewModel.getLocalizedString("EPM.TalentProfile.CriticalSkillsSection.CriticalSkillsModal.Title"))
            }
            append("\n")
            append("\n")
            append(sharedViewModel.getLocalizedString("EPM.TalentProfile.CriticalSkillsSection.CriticalSkillsModal.Explanation"))
            append("\n")
            append("\n")
            append(sharedViewModel.getLocalizedString("EPM.TalentProfile.CriticalSkillsSection.CriticalSkillsModal.ProficiencySources.Header"))
            // Bullet list with a hanging indent
            withStyle(ParagraphStyle(textIndent = TextIndent(firstLine = 16.sp, restLine = 32.sp))) {
                append("•  " + sharedViewModel.getLocalizedString("EPM.TalentProfile.CriticalSkillsSection.CriticalSkillsModal.ProficiencySources.Position"))
                append("\n•  " + sharedViewModel.getLocalizedString("EPM.TalentProfile.CriticalSkillsSection.CriticalSkillsModal.ProficiencySources.PositionHistory"))
                append("\n•  " + sharedViewModel.getLocalizedString("EPM.TalentProfile.CriticalSkillsSection.CriticalSkillsModal.ProficiencySources.Experience"))
                append("\n•  " + sharedViewModel.getLocalizedString("EPM.TalentProfile.CriticalSkillsSection.CriticalSkillsModal.ProficiencySources.SelfRating"))
                append("\n•  " + sharedViewModel.getLocalizedString("EPM.TalentProfile.CriticalSkillsSection.CriticalSkillsModal.ProficiencySources.ManagerRating"))
                append("\n•  " + sharedViewModel.getLocalizedString("EPM.TalentProfile.CriticalSkillsSection.CriticalSkillsModal.ProficiencySources.PeerRating"))
            }
            // This newline, appended after the paragraph style ends, starts the conclusion on a
            // line after the bullet list.
            append("\n")
            append(sharedViewModel.getLocalizedString("EPM.TalentProfile.CriticalSkillsSection.CriticalSkillsModal.ProficiencySources.Conclusion"))
        }

        // The whole message is a single Text, so 14 sp with a 21 sp line height applies everywhere
        // except the title span, which sets its own 16 sp bold.
        Text(
            text = message,
            fontSize = 14.sp,
            lineHeight = 21.sp
        )
    }
}

/**
 * Wraps CriticalSkillsModal in a bottom sheet on the surface colour. The caller owns sheetState so
 * it can animate the sheet closed itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalSheet(
    modifier: Modifier = Modifier,
    sharedViewModel: SkillsDashboardViewModel,
    onDismissRequest: () -> Unit,
    navigationAction: () -> Unit,
    sheetState: SheetState
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        modifier = modifier,
        containerColor = SurfaceColor
    ) {
        CriticalSkillsModal(sharedViewModel = sharedViewModel)
    }
}

/**
 * The top-level critical-skills screen: a Scaffold with the top bar and the skills list. The info
 * sheet is composed on top whenever showSheet is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CriticalSkillsScreen(
    modifier: Modifier = Modifier,
    viewModel: SkillsViewModel,
    sharedViewModel: SkillsDashboardViewModel,
    navigation: SkillRepository
) {
    // The sheet state is kept here, above the sheet, so the sheet's callback can await hide()
    // before removing it from composition.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    var showSheet by remember { mutableStateOf(false) }

    Scaffold(
        modifier = modifier,
        topBar = {
            CriticalSkillsTopBar(
                sharedViewModel = sharedViewModel,
                navigation = navigation,
                onInfoClick = { showSheet = true }
            )
        }
    ) { paddingValues ->
        ScreenContent(
            viewModel = viewModel,
            sharedViewModel = sharedViewModel,
            navigation = navigation,
            paddingValues = paddingValues
        )
    }

    // The sheet is composed only while showSheet is true. A swipe or scrim dismissal goes through
    // onDismissRequest, which clears the flag directly.
    if (showSheet) {
        ModalSheet(
            sharedViewModel = sharedViewModel,
            onDismissRequest = { showSheet = false },
            navigationAction = {
                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                    // The flag is cleared only after the hide animation completes and the sheet
                    // reports not visible, so the sheet is not removed in the middle of its
                    // animation.
                    if (!sheetState.isVisible) showSheet = false
                }
            },
            sheetState = sheetState
        )
    }
}

/**
 * Fills the Scaffold body with a lazy list of critical skills taken from SkillsViewModel.
 */
@Composable
fun ScreenContent(
    modifier: Modifier = Modifier,
    viewModel: SkillsViewModel,
    sharedViewModel: SkillsDashboardViewModel,
    navigation: SkillRepository,
    paddingValues: PaddingValues
) {
    // Each new value emitted by skillsState recomposes the list with the latest skills.
    val skills = viewModel.skillsState.collectAsState().value

    // The Scaffold's paddingValues are applied first so the list clears the top bar. The extra
    // 24/14 dp margin is applied inside that area.
    LazyColumn(
        modifier = modifier
            .padding(paddingValues)
            .fillMaxSize()
            .padding(horizontal = 24.dp, vertical = 14.dp)
    ) {
        // Runs in the LazyColumn's list scope, receiving the collected skills along with the
        // shared view model and the navigation repository.
        criticalSkillsContent(skills, sharedViewModel, navigation)
    }
}
