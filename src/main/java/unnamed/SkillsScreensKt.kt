/*
 * Builds the Compose UI of a skills dashboard. A scaffold with a top bar wraps content that
 * switches among loading, error and loaded views based on the view model's uiState. The loaded
 * view stacks a critical-skills summary with counts per target outcome, a predicted-proficiency
 * widget, a pager of developing and declared skills, and a suggested-skills list. Sections and
 * rows read their state by collecting StateFlows from SkillsDashboardViewModel, show at most three
 * rows each, and route navigation through SkillRepository and edits back to the view model. The
 * view model reports the outcome of those edits through developActionState, which the host
 * composable turns into an overlay or a toast and then clears.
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
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.skills.SkillGQL
import com.zalnovik.learning.models.skills.SuggestedSkillGQL
import com.zalnovik.learning.models.skills.UserCapabilityProgressGQL
import com.zalnovik.learning.models.skills.UserSkillToDevelopGQL
import com.zalnovik.learning.models.skills.UserSkillsPredictedProficiencyGQL
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Shows up to three declared skills with their predicted proficiency, or an empty view when there
 * are none, followed by either a view-all button or an add-skills button depending on count and
 * permission.
 */
@Composable
fun DeclaredSkillsSection(viewModel: SkillsDashboardViewModel, navigation: SkillRepository) {
    // Reading value from collectAsState during composition subscribes this composable, so any new
    // declaredSkillsState emitted by the view model recomposes the section.
    val declaredSkillsState = viewModel.declaredSkillsState.collectAsState().value
    val user = viewModel.user

    Column(
        modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null list and an empty list are treated the same. Because showAction is false, the
        // add-skills content and click lambda are built but passed with the action turned off.
        if (declaredSkillsState.declaredSkillsList.isNullOrEmpty()) {
            EmptySectionsView(
                modifier = Modifier.padding(top = 24.dp),
                title = viewModel.getLocalizedString("EPM.TalentProfile.DeclaredSkills.EmptyView.Title"),
                description = viewModel.getLocalizedString("EPM.TalentProfile.DeclaredSkills.EmptyView.Description"),
                showAction = false,
                onButtonClick = { navigation.openSkillsPicker() },
                shape = RectangleShape,
                buttonContent = {
                    Icon(imageVector = FilledAddIcon.getAddIcon(), contentDescription = null, modifier = Modifier.size(24.dp))
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = viewModel.getSanitizedLocalizedString("PERF.RCL2.SkillsCollection.AddSkillsFlyout.AddSkillsLabel"),
                        fontSize = 16.sp,
                        lineHeight = 24.sp
                    )
                }
            )
        } else {
            // isNullOrEmpty carries a Kotlin contract, so in this branch the compiler smart-casts
            // the list to non-null and no further null checks are needed.
            val skills = declaredSkillsState.declaredSkillsList

            // take(3) returns the whole list when it holds fewer than three items. The proficiency
            // lookup matches capabilityId against the declared skill's id, keeps the first match
            // if several share it, and passes null when there is no match or no proficiency list.
            skills.take(3).forEach { skill ->
                val predicted = declaredSkillsState.proficiencyList?.find { it.capabilityId == skill.id }
                // The label is the same for every row, but it is fetched on each pass of the loop
                // and handed to the row as a ready string.
                val yourProficiencyText = viewModel.getSanitizedLocalizedString("EPM.TalentProfile.CriticalSkillsSection.YourProficiencyHeader")
                // Comparing with true turns a null developing list into false instead of a
                // nullable Boolean, so the row always receives a plain flag.
                val isDeveloping = declaredSkillsState.developingSkillsList?.any { it.id == skill.id } == true
                DeclaredSkillRow(skill, predicted, yourProficiencyText, navigation, viewModel, isDeveloping)
            }

            // Three or more skills show View all no matter the permission. For example, five
            // skills give View all, while two skills give the add button only when canEdit is
            // true. Zero never reaches this point because the empty branch above handles it.
            if (skills.size >= 3) {
                PrimaryActionButton(
                    onClick = { navigation.openDeclaredSkills() },
                    modifier = Modifier.padding(top = 16.dp).fillMaxWidth()
                ) {
                    Text(text = stringResource(id = R.string.view_all))
                }
            } else if (user.skillsPermissions.target?.canEdit == true) {
                // Only reached with one or two skills. A null permissions target makes the
                // comparison false, so no button is shown.
                PrimaryActionButton(
                    onClick = { navigation.openSkillsPicker() },
                    modifier = Modifier.padding(top = 16.dp).fillMaxWidth()
                ) {
                    Icon(imageVector = FilledAddIcon.getAddIcon(), contentDescription = "", modifier = Modifier.size(24.dp))
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = viewModel.getSanitizedLocalizedString("PERF.RCL2.SkillsCollection.AddSkillsFlyout.AddSkillsLabel"),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 24.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * Renders one declared skill as a clickable card with its name, a label and the predicted level
 * name. It also hosts the remove-confirmation dialog, whose visibility comes from a local flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeclaredSkillRow(
    declaredSkill: SkillGQL,
    predicted: UserSkillsPredictedProficiencyGQL?,
    yourProficiencyLabelText: String,
    navigation: SkillRepository,
    viewModel: SkillsDashboardViewModel,
    isInDevelopList: Boolean
) {
    val context = LocalContext.current
    // The click handler runs outside composition and cannot show a resource-based toast itself.
    // Instead it sets this flag, and the next composition reads it to show the toast.
    val showOfflineMessage = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    val showActionsSheet = remember { mutableStateOf(false) }
    val showConfirmationDialog = remember { mutableStateOf(false) }

    Card(
        modifier = Modifier
            .padding(top = 6.dp, bottom = 6.dp)
            .fillMaxWidth()
            .clickable {
                // Connectivity is checked at tap time, so going offline while the screen is open
                // still blocks navigation to the skill.
                if (isNetworkAvailable(context)) {
                    navigation.openSkill(context, declaredSkill)
                } else {
                    showOfflineMessage.value = true
                }
            },
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // The toast is shown during composition, and the flag is reset right away. Without the
        // reset, every later recomposition of this card would show the toast again, so each
        // offline tap produces one toast.
        if (showOfflineMessage.value) {
            showToast(stringResource(id = R.string.you_re_currently_offline))
            showOfflineMessage.value = false
        }
        Column {
            declaredSkill.name.let { Text(text = it) }
            Text(text = yourProficiencyLabelText)
            predicted?.let {
                // A missing level sequence falls back to 0, so getProficiencyLevelName always
                // receives an Int, even when the prediction has no level.
                Text(text = viewModel.getProficiencyLevelName(it.proficiencyLevelSequence ?: 0))
            }
        }
    }

    // The dialog closes only after the skill's removal is started on confirm, or on dismiss.
    if (showConfirmationDialog.value) {
        // SkillRemovalAction receives the MutableState itself rather than a closing lambda, and
        // its result is used as the confirm callback. Cancel just clears the flag.
        ConfirmationDialog(
            title = viewModel.getLocalizedString("EPM.TalentProfile.RemoveSkillConfirmationTitle"),
            message = stringResource(id = R.string.remove_skills_confirmation_description),
            confirmButtonText = stringResource(id = R.string.remove),
            noButtonText = stringResource(id = R.string.cancel),
            yesCallback = SkillRemovalAction(viewModel, declaredSkill, showConfirmationDialog),
            noCallback = { showConfirmationDialog.value = false }
        )
    }
}

/**
 * Mirrors the declared section for skills the user is developing. Each row also gets the target
 * from the critical-skills list, the aspirational level and a localized target-outcome label.
 */
@Composable
fun DevelopingSkillsSection(viewModel: SkillsDashboardViewModel, navigation: SkillRepository) {
    // Subscribes to skillsToDevelopState, so changes such as a removal or a new aspirational level
    // recompose the list.
    val developingSkillsState = viewModel.skillsToDevelopState.collectAsState().value
    val user = viewModel.user

    Column(
        modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Null or empty lists show the empty view with the action turned off, just as the declared
        // section does.
        if (developingSkillsState.developingSkillsList.isNullOrEmpty()) {
            EmptySectionsView(
                modifier = Modifier.padding(top = 24.dp),
                title = viewModel.getLocalizedString("EPM.TalentProfile.DevelopingSkills.EmptyView.Title"),
                description = viewModel.getLocalizedString("EPM.TalentProfile.DevelopingSkills.EmptyView.Description"),
                showAction = false,
                onButtonClick = { navigation.openSkillsPicker() },
                shape = RectangleShape,
                buttonContent = {
                    Icon(imageVector = FilledAddIcon.getAddIcon(), contentDescription = null, modifier = Modifier.size(24.dp))
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = viewModel.getSanitizedLocalizedString("PERF.RCL2.SkillsCollection.AddSkillsFlyout.AddSkillsLabel"),
                        fontSize = 16.sp,
                        lineHeight = 24.sp
                    )
                }
            )
        } else {
            // Smart-cast to non-null by the isNullOrEmpty contract above.
            val skills = developingSkillsState.developingSkillsList

            // Unlike the declared section, both lookups here key on capabilityId from the
            // developing skill, not on its id. A missing match gives a null that is handled below.
            skills.take(3).forEach { skill ->
                val predicted = developingSkillsState.proficiencyList?.find { it.capabilityId == skill.capabilityId }
                val criticalSkill = developingSkillsState.criticalSkillsList?.find { it.capabilityId == skill.capabilityId }
                val yourProficiencyText = viewModel.getSanitizedLocalizedString("EPM.TalentProfile.CriticalSkillsSection.YourProficiencyHeader")
                val targetProficiencyText = viewModel.getSanitizedLocalizedString("PERF.RCL2.CapabilityDetails.TargetProficiency")

                // When there is no matching critical skill, or it has no target, "-" is shown.
                // Otherwise the target goes through getProficiencyLevelName. For example, a target
                // of 3 becomes the name the view model returns for level 3.
                val target = criticalSkill?.target?.let { viewModel.getProficiencyLevelName(it.toInt()) } ?: "-"
                // The aspirational level follows the same rule as the target: a null value shows
                // "-", and any other value is converted with toInt and named.
                val aspirational = skill.aspirationalProficiency?.let { viewModel.getProficiencyLevelName(it.toInt()) } ?: "-"
                // The when is used as a value with no else branch. It compiles only because these
                // three cases cover every progress value, so a new progress value would need a new
                // branch here.
                val targetResId = when (skill.progress) {
                    UserCapabilityProgressGQL.TargetMet -> "EPM.RatingAssessment.ExpectationsMet"
                    UserCapabilityProgressGQL.BelowTarget -> "EPM.RatingAssessment.BelowExpectations"
                    UserCapabilityProgressGQL.AboveTarget -> "EPM.RatingAssessment.AboveExpectations"
                }
                // The chosen key is localized, so the row receives display text rather than a key.
                val targetString = viewModel.getSanitizedLocalizedString(targetResId)

                // This flag describes the whole critical-skills list, not the current skill. Every
                // row gets the same showRemove value whenever at least one critical skill exists.
                val hasCriticalSkills = developingSkillsState.criticalSkillsList?.isNotEmpty() == true
                // The raw nullable target is passed on separately from its display text, so the
                // skills sheet can work with the number itself.
                val targetInt = criticalSkill?.target

                // Named arguments are used here because several parameters are plain Strings.
                // Passing them by position could silently swap labels.
                DevelopingSkillRow(
                    developingSkill = skill,
                    predicted = predicted,
                    yourProficiencyLabelText = yourProficiencyText,
                    targetProficiencyLabelText = targetProficiencyText,
                    targetProficiencyValueText = target,
                    aspirationalProficiencyValueTest = aspirational,
                    targetString = targetString,
                    canSetAspirational = developingSkillsState.canSetAspirationalProficiency,
                    showRemove = hasCriticalSkills,
                    navigation = navigation,
                    viewModel = viewModel,
                    target = targetInt
                )
            }

            // Same rule as the declared section: three or more skills open the full developing
            // list, and fewer fall through to the permission-gated add button.
            if (skills.size >= 3) {
                PrimaryActionButton(
                    onClick = { navigation.openDevelopingSkills() },
                    modifier = Modifier.padding(top = 16.dp).fillMaxWidth()
                ) {
                    Text(text = stringResource(id = R.string.view_all))
                }
            } else if (user.skillsPermissions.target?.canEdit == true) {
                // Only shown with one or two developing skills and when canEdit is true. A null
                // permissions target hides it.
                PrimaryActionButton(
                    onClick = { navigation.openSkillsPicker() },
                    modifier = Modifier.padding(top = 16.dp).fillMaxWidth()
                ) {
                    Icon(imageVector = FilledAddIcon.getAddIcon(), contentDescription = "", modifier = Modifier.size(24.dp))
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = viewModel.getSanitizedLocalizedString("PERF.RCL2.SkillsCollection.AddSkillsFlyout.AddSkillsLabel"),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 24.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * Renders one developing skill as a clickable card with its labels and values. It also hosts two
 * pieces of UI controlled by local flags: a remove-confirmation dialog and a skills sheet for
 * choosing an aspirational proficiency.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DevelopingSkillRow(
    developingSkill: UserSkillToDevelopGQL,
    predicted: UserSkillsPredictedProficiencyGQL?,
    yourProficiencyLabelText: String,
    targetProficiencyLabelText: String,
    targetProficiencyValueText: String,
    aspirationalProficiencyValueTest: String,
    targetString: String,
    canSetAspirational: Boolean,
    showRemove: Boolean,
    navigation: SkillRepository,
    viewModel: SkillsDashboardViewModel,
    target: Int?
) {
    val context = LocalContext.current
    // Carries the offline tap from the click handler to composition, where the toast can be shown.
    // It is the same pattern used by DeclaredSkillRow.
    val showOfflineMessage = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    val showActionsSheet = remember { mutableStateOf(false) }
    val showSkillsSheet = remember { mutableStateOf(false) }
    // This sheet state belongs only to the skills sheet. Keeping it separate from sheetState lets
    // that sheet animate its own hide without affecting any other sheet.
    val skillsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showConfirmationDialog = remember { mutableStateOf(false) }

    Card(
        modifier = Modifier
            .padding(top = 6.dp, bottom = 6.dp)
            .fillMaxWidth()
            .clickable {
                if (isNetworkAvailable(context)) {
                    // Connectivity is checked when the card is tapped. If the device is offline,
                    // only the flag is set and no navigation happens.
                    navigation.openSkill(context, developingSkill)
                } else {
                    showOfflineMessage.value = true
                }
            },
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // The toast shows once per offline tap because the flag is cleared in the same composition
        // that reads it.
        if (showOfflineMessage.value) {
            showToast(stringResource(id = R.string.you_re_currently_offline))
            showOfflineMessage.value = false
        }
        Column {
            developingSkill.name.let { Text(text = it) }
            Text(text = yourProficiencyLabelText)
            Text(text = targetProficiencyLabelText)
            Text(text = targetProficiencyValueText)
            Text(text = aspirationalProficiencyValueTest)
            Text(text = targetString)
        }
    }

    // On confirm, the removal is requested from the view model before the flag is cleared. The
    // dialog leaves composition on the next recomposition either way.
    if (showConfirmationDialog.value) {
        ConfirmationDialog(
            title = viewModel.getLocalizedString("EPM.TalentProfile.RemoveSkillConfirmationTitle"),
            message = stringResource(id = R.string.remove_skills_confirmation_description),
            confirmButtonText = stringResource(id = R.string.remove),
            noButtonText = stringResource(id = R.string.cancel),
            yesCallback = {
                viewModel.removeDevelopingSkill(developingSkill)
                showConfirmationDialog.value = false
            },
            noCallback = { showConfirmationDialog.value = false }
        )
    }

    // Positional arguments in order: view model, skill, numeric target, an immediate close that
    // skips the hide animation, an animated dismiss, and a handler for the chosen proficiency. The
    // sheet stays composed as long as showSkillsSheet is true.
    if (showSkillsSheet.value) {
        SkillsSheet(
            viewModel,
            developingSkill,
            target,
            { showSkillsSheet.value = false },
            {
                // The flag is cleared only after the hide animation's job ends. Clearing it sooner
                // would remove the sheet mid-animation. invokeOnCompletion also runs if the job is
                // cancelled, so the flag still resets.
                coroutineScope.launch { skillsSheetState.hide() }
                    .invokeOnCompletion { showSkillsSheet.value = false }
            },
            { proficiency ->
                viewModel.setAspirationalProficiency(developingSkill, proficiency)
                // setAspirationalProficiency is called before the hide starts. The request goes
                // out at once while the sheet animates away, then the flag is cleared when the job
                // completes.
                coroutineScope.launch { skillsSheetState.hide() }
                    .invokeOnCompletion { showSkillsSheet.value = false }
            },
            skillsSheetState
        )
    }
}

/**
 * Wraps SkillsEmptyCard in a full-width Card, with a white container color unless the caller
 * passes another. The action flag is inverted on the way in.
 */
@Composable
fun EmptySectionsView(
    modifier: Modifier,
    title: String,
    description: String,
    showAction: Boolean,
    onButtonClick: () -> Unit,
    shape: Shape = CardDefaults.shape,
    containerColor: Color = Color.White,
    actionEnabled: Boolean = false,
    buttonContent: @Composable RowScope.() -> Unit
) {
    // The modifier argument goes on the card's content (SkillsEmptyCard's column), not the Card, so the Card always
    // fills the width and callers' padding lands inside it.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = shape,
        colors = CardDefaults.cardColors().copy(containerColor = containerColor)
    ) {
        // The empty-state image, title, description and, when showAction, the action button (filled when
        // actionEnabled).
        SkillsEmptyCard(modifier, title, description, !showAction, onButtonClick, actionEnabled, buttonContent)
    }
}

/**
 * Chooses what the dashboard body shows from uiState. Loading is checked first, so a state that is
 * both loading and in error shows the spinner.
 */
@Composable
fun SkillsDashboardContent(
    viewModel: SkillsDashboardViewModel,
    navigation: SkillRepository,
    paddingValues: PaddingValues
) {
    // Collecting uiState here means any state change recomposes the whole body, including the
    // sections below.
    val uiState = viewModel.uiState.collectAsState().value
    when {
        uiState.isLoading -> {
            Timber.i("SkillsDashboard uiState: loading")
            LoadingIndicator(modifier = Modifier.padding(paddingValues))
        }
        uiState.hasError -> {
            Timber.i("SkillsDashboard uiState: error")
            // The error view is chosen by the connectivity check at composition time. When
            // offline, the offline title and icon are shown; otherwise the generic error texts are
            // used.
            if (!isNetworkAvailable(LocalContext.current)) {
                EmptyStateView(
                    modifier = Modifier.padding(paddingValues),
                    title = stringResource(id = R.string.res_offline_title),
                    description = stringResource(id = R.string.res_offline_desc),
                    icon = painterResource(id = R.drawable.ic_offline_shadow)
                )
            } else {
                EmptyStateView(
                    modifier = Modifier.padding(paddingValues),
                    title = stringResource(id = R.string.login_something_went_wrong),
                    description = stringResource(id = R.string.data_error),
                    icon = painterResource(id = R.drawable.ic_error_traingle)
                )
            }
        }
        else -> {
            Timber.i("SkillsDashboard uiState: notLoading")
            // The scroll modifier makes all stacked sections scroll as one column inside the
            // scaffold's padding. The white background is applied after the scroll and fills
            // behind the scrolled content.
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(Color.White, RectangleShape)
            ) {
                // This gray band holds the critical-skills summary and the proficiency widget,
                // separating them from the white sections below it.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(id = R.color.gray_background), RectangleShape)
                        .padding(start = 24.dp, end = 24.dp)
                ) {
                    // The widget loses its top spacing when the critical skills section sits above it
                    var widgetTopPadding = 24.dp
                    // With data, the critical section supplies its own 24 dp top spacing, so the
                    // widget's top padding drops to 0. Without data, the widget keeps 24 dp,
                    // giving the band the same top spacing either way.
                    if (uiState.hasData) {
                        CriticalSkillsSection(viewModel, navigation, Modifier.padding(top = 24.dp))
                        widgetTopPadding = 0.dp
                    }

                    // The widget is composed only when the permissions target exists and allows
                    // it. A null target hides it.
                    if (viewModel.user.skillsPermissions.target?.canViewSkillsProficiencyWidget == true) {
                        ExpandableSkillsList(viewModel, navigation, Modifier.padding(top = widgetTopPadding, bottom = 16.dp))
                    }
                }

                // The skills pager section is always shown in the loaded state, regardless of
                // permissions.
                YourSkillsSection(viewModel, navigation, Modifier.padding(top = 0.dp))

                // Suggested skills appear only to users who can edit. SuggestedSkillsSection
                // receives null for its modifier.
                if (viewModel.user.skillsPermissions.target?.canEdit == true) {
                    SuggestedSkillsSection(null, viewModel, navigation)
                }
            }
        }
    }
}

/**
 * Hosts the dashboard in a Scaffold with a back-arrow top bar, and reacts to developActionState.
 * It shows a loading overlay while an action runs, and a toast when the action fails or completes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SkillsSnackbarHost(viewModel: SkillsDashboardViewModel, navigation: SkillRepository) {
    // Collecting developActionState here lets this host react to actions started from any row,
    // such as remove, hide or set aspirational.
    val developActionState = viewModel.developActionState.collectAsState().value

    // The top bar consumes only the top system-bar inset, and the content uses status-bar insets.
    // The paddingValues passed to the content already account for the bar's height.
    Scaffold(
        topBar = {
            Column {
                TopAppBar(
                    title = { Text(text = stringResource(id = R.string.skills)) },
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        IconButton(onClick = { navigation.onBack() }) {
                            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                        }
                    },
                    windowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Top)
                )
                // A thin divider under the app bar, kept in the same Column so it scrolls and
                // animates together with the bar.
                HorizontalDivider(thickness = 1.dp, color = colorResource(id = R.color.color_notification_item_border))
            }
        },
        contentWindowInsets = WindowInsets.statusBars
    ) { paddingValues ->
        Surface {
            SkillsDashboardContent(viewModel, navigation, paddingValues)
        }
    }

    // The overlay stays composed for as long as isLoading is true. It is not cleared here; it
    // disappears when the view model emits a new state.
    if (developActionState.isLoading) {
        LoadingOverlay()
    }

    // The error toast is shown and the state is cleared in the same composition. Without the
    // clear, each later recomposition would show the toast again.
    if (developActionState.hasError) {
        val errorMessage = stringResource(id = R.string.login_something_went_wrong)
        showToast(errorMessage)
        viewModel.clearDevelopActionState()
    }

    // Each completed action type maps to its own success message. A null type shows nothing but
    // still reaches the clear below, so the completed state is always consumed.
    if (developActionState.isComplete) {
        when (developActionState.type) {
            RecommendationAction.ADD_OR_MOVE_TO_DEVELOP -> {
                showToast(viewModel.getLocalizedString("EPM.TalentProfile.WantToDevelop.SuccessMessage"))
            }
            RecommendationAction.ADD_OR_MOVE_TO_DECLARED -> {
                showToast(viewModel.getLocalizedString("EPM.TalentProfile.AddToProfile.SuccessMessage"))
            }
            RecommendationAction.REMOVE -> {
                showToast(viewModel.getLocalizedString("EPM.TalentProfile.Remove.SuccessMessage"))
            }
            RecommendationAction.HIDE_RECOMMENDATION -> {
                showToast(viewModel.getLocalizedString("EPM.TalentProfile.HideRecommendations.SuccessMessage"))
            }
            RecommendationAction.SET_ASPIRATIONAL_PROFICIENCY -> {
                showToast(stringResource(id = R.string.aspirational_proficiency_success_message))
            }
            null -> {}
        }
        viewModel.clearDevelopActionState()
    }
}

/**
 * Renders one suggested skill with its relevance text and an overflow button that opens an actions
 * sheet. The sheet's chosen action is forwarded to the view model, which may in turn open the
 * remove-confirmation dialog through the flag passed to it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SuggestedSkillRow(
    suggestedSkill: SuggestedSkillGQL,
    relevanceText: String,
    navigation: SkillRepository,
    viewModel: SkillsDashboardViewModel,
    isInDevelopList: Boolean
) {
    val context = LocalContext.current
    // Carries an offline tap from the click handler into composition for the toast, as in the
    // other rows.
    val showOfflineMessage = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    val showSheet = remember { mutableStateOf(false) }
    val showConfirmationDialog = remember { mutableStateOf(false) }

    Card(
        modifier = Modifier
            .padding(top = 6.dp, bottom = 6.dp)
            .fillMaxWidth()
            .clickable {
                // Navigation happens only when connectivity is available at tap time. Otherwise
                // the flag is set for the toast.
                if (isNetworkAvailable(context)) {
                    navigation.openSkill(context, suggestedSkill)
                } else {
                    showOfflineMessage.value = true
                }
            },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
    ) {
        // The toast shows once per offline tap because the flag is reset immediately after it is
        // read.
        if (showOfflineMessage.value) {
            showToast(stringResource(id = R.string.you_re_currently_offline))
            showOfflineMessage.value = false
        }
        Column(
            modifier = Modifier
                .background(Color.White, RectangleShape)
                .padding(16.dp)
        ) {
            Row {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = suggestedSkill.name,
                        modifier = Modifier.padding(bottom = 2.dp),
                        color = Color.DarkGray,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 19.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    Text(
                        text = relevanceText,
                        modifier = Modifier.padding(top = 4.dp, bottom = 2.dp),
                        color = colorResource(id = R.color.gray_text),
                        fontSize = 14.sp,
                        lineHeight = 19.sp
                    )
                }
                // The overflow button only raises showSheet. The sheet below is composed inside
                // this Row while the flag stays true.
                IconButton(
                    onClick = { showSheet.value = true },
                    modifier = Modifier.size(24.dp)
                ) {
                    Icon(imageVector = Icons.Default.MoreVert, contentDescription = viewModel.getSanitizedLocalizedString("Actions"))
                }
                if (showSheet.value) {
                    SuggestedSkillActionsSheet(
                        viewModel,
                        sheetState,
                        { showSheet.value = false },
                        {
                            // Dismissing animates the sheet away first, then clears the flag when
                            // the hide job completes or is cancelled.
                            coroutineScope.launch { sheetState.hide() }
                                .invokeOnCompletion { showSheet.value = false }
                        },
                        { action ->
                            coroutineScope.launch { sheetState.hide() }
                                .invokeOnCompletion { showSheet.value = false }
                            // launch returns immediately, so the action is dispatched while the
                            // sheet is still hiding. The confirmation flag is passed along so the
                            // view model can set it, for example when the action is a removal.
                            viewModel.onSuggestedSkillAction(suggestedSkill, action, showConfirmationDialog)
                        },
                        isInDevelopList
                    )
                }
            }
        }
    }

    // Confirming removes the suggested skill through the view model and closes the dialog. Cancel
    // only closes it.
    if (showConfirmationDialog.value) {
        ConfirmationDialog(
            title = viewModel.getSanitizedLocalizedString("EPM.TalentProfile.RemoveSkillConfirmationTitle"),
            message = stringResource(id = R.string.remove_skills_confirmation_description),
            confirmButtonText = stringResource(id = R.string.remove),
            noButtonText = stringResource(id = R.string.cancel),
            yesCallback = {
                viewModel.removeSuggestedSkill(suggestedSkill)
                showConfirmationDialog.value = false
            },
            noCallback = { showConfirmationDialog.value = false }
        )
    }
}

/**
 * Shows the suggested-skills header, an arrow to the full list when suggestions exist, and up to
 * three suggested rows or an empty view. Its modifier parameter is accepted as nullable.
 */
@Composable
fun SuggestedSkillsSection(modifier: Modifier?, viewModel: SkillsDashboardViewModel, navigation: SkillRepository) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.gray_background), RectangleShape)
            .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 24.dp)
    ) {
        // Reading the suggested state inside the Column limits recomposition from its changes to
        // this section's content.
        val suggestedSkillsState = viewModel.suggestedSkillsState.collectAsState().value

        Row(
            modifier = Modifier
                .padding(bottom = 24.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = viewModel.getSanitizedLocalizedString("PERF.RCL2.SkillsCollection.Empty.Detected.Title"),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 27.sp
                )
                Text(
                    text = viewModel.getLocalizedString("EPM.TalentProfile.SuggestedSkills.Description"),
                    color = colorResource(id = R.color.gray_text),
                    fontSize = 14.sp,
                    lineHeight = 21.sp
                )
            }
            // The arrow to the full list appears only when there is at least one suggestion, so an
            // empty section offers no link.
            if (!suggestedSkillsState.suggestedSkillsList.isNullOrEmpty()) {
                Image(
                    painter = painterResource(id = R.drawable.ic_new_next),
                    contentDescription = viewModel.getSanitizedLocalizedString("PERF.RCL2.SkillsCollection.Empty.Detected.Title"),
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { navigation.openSuggestedSkills() }
                )
            }
        }

        // The empty view's modifier clips and pads the inner content, not the card, according to
        // EmptySectionsView. actionEnabled is the inverse of canViewSkillsNotDevelopingSection.
        if (suggestedSkillsState.suggestedSkillsList.isNullOrEmpty()) {
            EmptySectionsView(
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 14.dp),
                title = viewModel.getLocalizedString("EPM.TalentProfile.SuggestedSkills.EmptyView.Title"),
                description = viewModel.getLocalizedString("EPM.TalentProfile.SuggestedSkills.EmptyView.Description"),
                showAction = false,
                onButtonClick = navigation.openSkillsPicker,
                actionEnabled = !suggestedSkillsState.canViewSkillsNotDevelopingSection,
                buttonContent = {
                    Icon(imageVector = FilledAddIcon.getAddIcon(), contentDescription = null, modifier = Modifier.size(24.dp))
                }
            )
        } else {
            // Smart-cast to non-null by the isNullOrEmpty check above, and limited to the first
            // three suggestions.
            suggestedSkillsState.suggestedSkillsList.take(3).forEach { skill ->
                val relevance = viewModel.getRelevanceText(skill.relevanceId)
                // Membership in the developing list is decided by id. A null developing list
                // counts as not developing.
                val isInDevelop = suggestedSkillsState.developingSkillsList?.any { it.id == skill.id } == true
                SuggestedSkillRow(skill, relevance, navigation, viewModel, isInDevelop)
            }
        }
    }
}

/**
 * Draws one legend column: an icon, a title of up to two lines ending in an ellipsis, and a count
 * below. The caller's modifier sets its width share, and the fixed 26 dp vertical padding sets its
 * height.
 */
@Composable
fun RatingLegendItem(modifier: Modifier, iconRes: Int, count: Int, title: String) {
    Box(
        modifier = modifier
            .background(Color.White, RectangleShape)
            .padding(vertical = 26.dp)
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 31.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = "",
                modifier = Modifier.size(40.dp)
            )
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = title,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 21.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Spacer(modifier = Modifier.size(12.dp))
            Text(
                text = count.toString(),
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 27.sp
            )
        }
    }
}

/**
 * Shows the critical-skills counts below, met and above target in three equal columns. It
 * recomposes whenever criticalCountsState changes.
 */
@Composable
fun ProficiencyLegend(viewModel: SkillsDashboardViewModel) {
    val criticalCountsState = viewModel.criticalCountsState.collectAsState().value
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp),
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Row(
            modifier = Modifier.background(Color.White, RectangleShape),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each item has weight 1f, so the three columns split the row width left over after
            // the two 1 dp dividers into equal thirds.
            RatingLegendItem(
                Modifier.weight(1f),
                R.drawable.ic_skills_below_target,
                criticalCountsState.below,
                viewModel.getSanitizedLocalizedString("EPM.RatingAssessment.BelowExpectations")
            )
            // The divider's height is fixed rather than matched to the items, so taller items
            // would extend past it.
            VerticalDivider(modifier = Modifier.height(130.dp), thickness = 1.dp, color = Color(0xFFE6E6E6))
            RatingLegendItem(
                Modifier.weight(1f),
                R.drawable.ic_skills_target_met,
                criticalCountsState.target,
                viewModel.getSanitizedLocalizedString("EPM.RatingAssessment.ExpectationsMet")
            )
            VerticalDivider(modifier = Modifier.height(130.dp), thickness = 1.dp, color = Color(0xFFE6E6E6))
            RatingLegendItem(
                Modifier.weight(1f),
                R.drawable.ic_skills_above_target,
                criticalCountsState.above,
                viewModel.getSanitizedLocalizedString("EPM.RatingAssessment.AboveExpectations")
            )
        }
    }
}

/**
 * Emits a header row with an arrow to the full critical-skills screen, followed by the proficiency
 * legend. Both go into the caller's layout as siblings, and the caller's modifier applies only to
 * the header row.
 */
@Composable
fun CriticalSkillsSection(viewModel: SkillsDashboardViewModel, navigation: SkillRepository, modifier: Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = viewModel.getSanitizedLocalizedString("EPM.TalentProfile.CriticalSkillsSection.Title"),
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 27.sp
            )
            Text(
                text = stringResource(id = R.string.critical_skills_widget_description),
                color = colorResource(id = R.color.gray_text),
                fontSize = 14.sp,
                lineHeight = 21.sp
            )
        }
        Image(
            painter = painterResource(id = R.drawable.ic_new_next),
            contentDescription = viewModel.getSanitizedLocalizedString("EPM.TalentProfile.CriticalSkillsSection.Title"),
            modifier = Modifier
                .clickable { navigation.openCriticalSkills() }
                .size(24.dp)
        )
    }
    // The legend is placed after the header row rather than inside it, so it takes the full width
    // of the parent Column.
    ProficiencyLegend(viewModel)
}

/**
 * Shows the predicted proficiency count in a card. The card is clickable only when the count is
 * not zero.
 */
@Composable
fun ExpandableSkillsList(viewModel: SkillsDashboardViewModel, navigation: SkillRepository, modifier: Modifier) {
    val proficiencyWidgetState = viewModel.predictedCountsState.collectAsState().value
    // With a count of 0 the plain Modifier is used, so the card has no click or ripple. With a
    // count of 5 the card opens the skills proficiency screen.
    var clickModifier: Modifier = Modifier
    if (proficiencyWidgetState.proficienciesCount != 0) {
        clickModifier = Modifier.clickable { navigation.openSkillsProficiency() }
    }
    // The caller's modifier is applied first, so its padding sits outside the clickable area. Taps
    // inside the padding do nothing.
    Card(
        modifier = modifier.then(clickModifier).fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = proficiencyWidgetState.proficienciesCount.toString())
        }
    }
}

/**
 * Shows the "Your skills" title above a pager that switches between the developing and declared
 * sections. The selected page index is kept in remembered state.
 */
@Composable
fun YourSkillsSection(viewModel: SkillsDashboardViewModel, navigation: SkillRepository, modifier: Modifier) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
    ) {
        Text(
            text = viewModel.getSanitizedLocalizedString("EPM.TalentProfile.YourSkills"),
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 27.sp
        )
        // The index starts at 0, which selects the first map entry, Developing. It is remembered
        // only while this section stays in composition.
        val selectedPage = remember { mutableStateOf(0) }
        // linkedMapOf keeps insertion order, so the page order is Developing then Declared. If
        // both localized labels were equal, the second entry would replace the first and only one
        // page would remain.
        ScreensPager(
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 24.dp, bottom = 12.dp),
            screensMap = linkedMapOf<String, @Composable () -> Unit>(
                viewModel.getSanitizedLocalizedString("Developing") to { DevelopingSkillsSection(viewModel, navigation) },
                viewModel.getSanitizedLocalizedString("Declared") to { DeclaredSkillsSection(viewModel, navigation) }
            ),
            horizontalSpacing = 0.dp,
            selectedColum = selectedPage.value,
            selectedColumnFun = { selectedPage.value = it },
            indicator = {}
        )
    }
}
