/*
 * Compose screens for the developing, declared and suggested skills lists. Each screen collects
 * its section state from SkillsDashboardViewModel and shows a shared top bar with a back action.
 * Rows are rendered through the generic SkillsList, which falls back to an empty view that opens
 * the skills picker. Per-skill actions go through SkillActions: its sheet routes the choice to
 * aspirational proficiency, a confirmed removal or navigation to a rating action.
 * SkillActionResult turns the view model's action state into a loading overlay or a toast and then
 * clears it. All navigation is delegated to SkillRepository.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.skills.GetRatingActionGQL
import com.zalnovik.learning.models.skills.SkillGQL
import com.zalnovik.learning.models.skills.UserCapabilityProgressGQL
import com.zalnovik.learning.models.skills.UserSkillToDevelopGQL
import kotlinx.coroutines.launch

/**
 * The skills lists' app bar: back and the list's title.
 */
@Composable
fun DevelopingSkillsTopBar(developingSkillsState: DevelopingSkillsUiState, viewModel: SkillsDashboardViewModel, navigation: SkillRepository) {
    // The title comes from the localized "Developing" key. The back action and layout belong to
    // the shared SkillsListTopBar.
    SkillsListTopBar(viewModel.getSanitizedLocalizedString("Developing"), navigation)
}

/**
 * Shared app bar of the list screens: a plain title and a back arrow whose click calls
 * navigation.onBack().
 */
@Composable
fun SkillsListTopBar(title: String, navigation: SkillRepository) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = { navigation.onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        }
    )
}

/**
 * A skills list's empty view, with the action that leads to adding skills.
 */
@Composable
fun EmptySkillsView(
    modifier: Modifier,
    title: String,
    description: String,
    isDevelopingSkills: Boolean,
    landingAction: () -> Unit,
    backgroundShape: Shape,
    backgroundColor: Color,
    landingActionLabel: @Composable RowScope.() -> Unit,
) {
    // Delegates to EmptySectionsView with the action always shown and enabled. landingActionLabel
    // supplies the button's content and landingAction handles its click.
    EmptySectionsView(
        modifier = modifier,
        title = title,
        description = description,
        showAction = true,
        onButtonClick = landingAction,
        shape = backgroundShape,
        containerColor = backgroundColor,
        actionEnabled = true,
        buttonContent = landingActionLabel
    )
}

/**
 * One skill to develop in the developing list: its card (DevelopingSkillRow) and its actions (showAspirationalActions):
 * the aspirational proficiency (showProficiencyPicker), remove, and the skill's rating actions.
 */
@Composable
fun DevelopingSkillItem(developingSkill: UserSkillToDevelopGQL, viewModel: SkillsDashboardViewModel, navigation: SkillRepository) {
    // The developing section state supplies predicted proficiencies, critical skills and the
    // aspirational-proficiency permission. Collecting it recomposes the item whenever any of these
    // change.
    val state = viewModel.skillsToDevelopState.collectAsState().value
    // The predicted proficiency and the critical skill are matched to this skill by capabilityId.
    // Either one is null when its list is null or holds no match.
    val predicted = state.proficiencyList?.find { it.capabilityId == developingSkill.capabilityId }
    val criticalSkill = state.criticalSkillsList?.find { it.capabilityId == developingSkill.capabilityId }
    // Local flag for the proficiency picker. It survives recomposition and resets when the item
    // leaves the composition.
    val showPicker = remember { mutableStateOf(false) }
    Column {
        // Target and aspirational values are level names looked up by sequence, or "-" when
        // missing. Remove is offered only when the critical skills list is non-empty.
        DevelopingSkillRow(
            developingSkill = developingSkill,
            predicted = predicted,
            yourProficiencyLabelText = viewModel.getSanitizedLocalizedString("EPM.TalentProfile.CriticalSkillsSection.YourProficiencyHeader"),
            targetProficiencyLabelText = viewModel.getSanitizedLocalizedString("PERF.RCL2.CapabilityDetails.TargetProficiency"),
            targetProficiencyValueText = criticalSkill?.target?.let { viewModel.getProficiencyLevelName(it) } ?: "-",
            aspirationalProficiencyValueTest = developingSkill.aspirationalProficiency?.let { viewModel.getProficiencyLevelName(it) } ?: "-",
            targetString = viewModel.getSanitizedLocalizedString(
                when (developingSkill.progress) {
                    // The progress label key follows the skill's progress. This when is used as an
                    // expression, so the three branches must cover every progress value.
                    UserCapabilityProgressGQL.TargetMet -> "EPM.RatingAssessment.ExpectationsMet"
                    UserCapabilityProgressGQL.BelowTarget -> "EPM.RatingAssessment.BelowExpectations"
                    UserCapabilityProgressGQL.AboveTarget -> "EPM.RatingAssessment.AboveExpectations"
                }
            ),
            canSetAspirational = state.canSetAspirationalProficiency,
            showRemove = !state.criticalSkillsList.isNullOrEmpty(),
            navigation = navigation,
            viewModel = viewModel,
            target = criticalSkill?.target
        )
        // Choosing aspirational proficiency in the actions sheet only raises the picker flag. The
        // trailing lambda performs the removal and runs only after the user confirms.
        SkillActions(viewModel, navigation, developingSkill, isFromSkillDevelopList = true, onSetAspirational = { showPicker.value = true }) {
            viewModel.removeDevelopingSkill(developingSkill)
        }
    }
    // The sheet state is created only while the picker is shown, and it skips the half-expanded
    // stop.
    if (showPicker.value) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // The lowest level offered is the critical target, else the predicted proficiency's
        // sequence; with neither, every level is offered. Both the dismiss and hide callbacks just
        // clear the flag.
        showProficiencyPicker(
            viewModel,
            developingSkill,
            criticalSkill?.target ?: predicted?.proficiencyLevelSequence,
            { showPicker.value = false },
            { showPicker.value = false },
            { item ->
                showPicker.value = false
                // The picked item's actionId holds the level's sequence as text. toInt throws if
                // that text is not a whole number.
                viewModel.setAspirationalProficiency(developingSkill, item.actionId.toInt())
            },
            sheetState
        )
    }
}

/**
 * A skill's "Actions" button and its sheet (showAspirationalActions): aspirational proficiency (developing list
 * only), remove after the confirmation dialog, or one of the skill's rating actions (rate the skill).
 */
@Composable
fun SkillActions(
    viewModel: SkillsDashboardViewModel,
    navigation: SkillRepository,
    skill: SkillGQL,
    isFromSkillDevelopList: Boolean,
    onSetAspirational: () -> Unit,
    onRemove: () -> Unit,
) {
    // Sheet and confirmation flags are local to each skill's actions. The coroutine scope drives
    // the sheet's hide animation.
    val showSheet = remember { mutableStateOf(false) }
    val showConfirmation = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Rating actions come from the develop or declared flow, whichever matches this list. They are
    // matched against the picked item's actionId below.
    val ratings = (if (isFromSkillDevelopList) viewModel.developRatings else viewModel.declaredRatings).collectAsState().value
    TextButton(onClick = { showSheet.value = true }) { Text(viewModel.getSanitizedLocalizedString("Actions")) }
    if (showSheet.value) {
        // The hide callback animates the sheet closed first and clears the flag only on
        // completion, so the sheet is not removed mid-animation.
        showAspirationalActions(
            viewModel,
            { showSheet.value = false },
            { scope.launch { sheetState.hide() }.invokeOnCompletion { showSheet.value = false } },
            isFromSkillDevelopList,
            { item ->
                showSheet.value = false
                // Two fixed ids are handled directly. Any other id is looked up as a rating
                // template id and navigates to that rating action. An id with no match, or null
                // ratings, does nothing.
                when (item.actionId) {
                    "SET_ASPIRATIONAL_PROFICIENCY" -> onSetAspirational()
                    "REMOVE" -> showConfirmation.value = true
                    else -> ratings?.firstOrNull { it.templateId == item.actionId }?.let { action: GetRatingActionGQL ->
                        navigation.navigateToRatingAction(skill, action)
                    }
                }
            },
            sheetState
        )
    }
    // Removal waits for confirmation: yes runs onRemove and then closes the dialog, while no only
    // closes it.
    if (showConfirmation.value) {
        ConfirmationDialog(
            title = viewModel.getSanitizedLocalizedString("EPM.TalentProfile.RemoveSkillConfirmationTitle"),
            message = stringResource(id = R.string.remove_skills_confirmation_description),
            confirmButtonText = stringResource(id = R.string.remove),
            noButtonText = stringResource(id = R.string.cancel),
            yesCallback = {
                onRemove()
                showConfirmation.value = false
            },
            noCallback = { showConfirmation.value = false }
        )
    }
}

/**
 * The declared skills list (DeclaredSkillsFragment): each declared skill's card with its actions.
 */
object DeclaredSkillsScreens {
    /**
     * Each declared skill is shown with its predicted proficiency and its actions. The row is also
     * told whether the skill is being developed.
     */
    @Composable
    fun DeclaredSkillsScreen(modifier: Modifier?, viewModel: SkillsDashboardViewModel, navigation: SkillRepository) {
        val state = viewModel.declaredSkillsState.collectAsState().value
        // The section states follow the profile while the dashboard state is collected (as showDevelopingSkills does).
        viewModel.uiState.collectAsState()
        Scaffold(topBar = { SkillsListTopBar(viewModel.getSanitizedLocalizedString("Declared"), navigation) }) { paddingValues ->
            SkillsList(paddingValues, state.declaredSkillsList, viewModel.getLocalizedString("EPM.TalentProfile.DeclaredSkills.EmptyView.Title"), navigation, viewModel) { skill ->
                val predicted = state.proficiencyList?.find { it.capabilityId == skill.id }
                // A null developing list counts as the skill not being developed.
                DeclaredSkillRow(
                    skill,
                    predicted,
                    viewModel.getSanitizedLocalizedString("EPM.TalentProfile.CriticalSkillsSection.YourProficiencyHeader"),
                    navigation,
                    viewModel,
                    state.developingSkillsList?.any { it.id == skill.id } == true
                )
                // Declared rows have no aspirational step, so that callback is empty. Passing
                // false selects the declared ratings flow.
                SkillActions(viewModel, navigation, skill, isFromSkillDevelopList = false, onSetAspirational = {}) { viewModel.removeSkill(skill) }
            }
        }
    }
}

/**
 * The suggested skills list (SuggestedSkillsFragment): each suggestion with its actions sheet (develop, add to
 * profile, hide, remove).
 */
@Composable
fun SuggestedSkillsScreen(modifier: Modifier?, viewModel: SkillsDashboardViewModel, navigation: SkillRepository, skillsType: Boolean) {
    // Same structure as the declared screen, but rows carry their relevance text and no
    // SkillActions.
    val state = viewModel.suggestedSkillsState.collectAsState().value
    viewModel.uiState.collectAsState()
    Scaffold(topBar = { SkillsListTopBar(viewModel.getSanitizedLocalizedString("PERF.RCL2.SkillsCollection.Empty.Detected.Title"), navigation) }) { paddingValues ->
        SkillsList(paddingValues, state.suggestedSkillsList, viewModel.getLocalizedString("EPM.TalentProfile.SuggestedSkills.EmptyView.Title"), navigation, viewModel) { skill ->
            SuggestedSkillRow(
                skill,
                viewModel.getRelevanceText(skill.relevanceId),
                navigation,
                viewModel,
                state.developingSkillsList?.any { it.id == skill.id } == true
            )
        }
    }
    // Placed after the Scaffold, so its loading overlay and toasts follow the skill actions
    // started from this screen.
    SkillActionResult(viewModel)
}

/**
 * Generic over SkillGQL subtypes so each screen keeps its own row type. The row lambda may emit
 * several composables, which are stacked in one full-width column per skill.
 */
@Composable
private fun <T : SkillGQL> SkillsList(
    paddingValues: PaddingValues,
    skills: List<T>?,
    emptyTitle: String,
    navigation: SkillRepository,
    viewModel: SkillsDashboardViewModel,
    row: @Composable (T) -> Unit,
) {
    // A null or empty list shows the empty view with an empty description. Its action opens the
    // skills picker.
    if (skills.isNullOrEmpty()) {
        EmptySkillsView(
            modifier = Modifier.padding(paddingValues).padding(24.dp),
            title = emptyTitle,
            description = "",
            isDevelopingSkills = false,
            landingAction = { navigation.openSkillsPicker() },
            backgroundShape = androidx.compose.ui.graphics.RectangleShape,
            backgroundColor = Color.White,
            landingActionLabel = { with(EmptySectionsViewContent(viewModel)) { Content() } }
        )
    } else {
        // The Scaffold's insets are applied first, then the list's own 24dp horizontal and 18dp
        // vertical padding.
        LazyColumn(modifier = Modifier.padding(paddingValues).fillMaxSize().padding(horizontal = 24.dp, vertical = 18.dp)) {
            items(skills) { skill -> Column(Modifier.fillMaxWidth()) { row(skill) } }
        }
    }
}

/**
 * The toast of a finished skill action on a list screen (as the dashboard's SkillsSnackbarHost shows it).
 */
@Composable
fun SkillActionResult(viewModel: SkillsDashboardViewModel) {
    // The flags are read independently, so the loading overlay can show alongside a toast.
    val actionState = viewModel.developActionState.collectAsState().value
    if (actionState.isLoading) LoadingOverlay()
    if (actionState.hasError) {
        // Every failure shows the same generic message whatever the action type, and then
        // clearDevelopActionState is called.
        showToast(stringResource(id = R.string.login_something_went_wrong))
        viewModel.clearDevelopActionState()
    }
    if (actionState.isComplete) {
        // The success message depends on the action type. SET_ASPIRATIONAL_PROFICIENCY uses an app
        // string resource instead of a localization key, and a null type shows nothing.
        when (actionState.type) {
            RecommendationAction.ADD_OR_MOVE_TO_DEVELOP -> showToast(viewModel.getLocalizedString("EPM.TalentProfile.WantToDevelop.SuccessMessage"))
            RecommendationAction.ADD_OR_MOVE_TO_DECLARED -> showToast(viewModel.getLocalizedString("EPM.TalentProfile.AddToProfile.SuccessMessage"))
            RecommendationAction.REMOVE -> showToast(viewModel.getLocalizedString("EPM.TalentProfile.Remove.SuccessMessage"))
            RecommendationAction.HIDE_RECOMMENDATION -> showToast(viewModel.getLocalizedString("EPM.TalentProfile.HideRecommendations.SuccessMessage"))
            RecommendationAction.SET_ASPIRATIONAL_PROFICIENCY -> showToast(stringResource(id = R.string.aspirational_proficiency_success_message))
            null -> {}
        }
        // Called after every completed action, a null type included, during composition.
        viewModel.clearDevelopActionState()
    }
}
