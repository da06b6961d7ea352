/*
 * Builds the skills dashboard screens: a bottom sheet of skill actions, a proficiency picker and
 * the developing-skills list. Each reads view-model flows through `collectAsState`, so it
 * recomposes when they change. `showActionResult` hosts `showDevelopingSkills` inside a
 * `Scaffold`. It shows a loading overlay and one toast for each finished action, then clears the
 * action state.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.material3.ModalBottomSheetDefaults

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.SkillsPermissions
import com.zalnovik.learning.models.skills.UserSkillToDevelopGQL

/**
 * Builds the sheet entries in a fixed order. The edit-proficiency entry (only when opened from the
 * develop list) and the remove entry come first, and both appear only when `canEdit` is true.
 * After them comes one entry per development rating, with `prompt` as the title and `templateId`
 * as the action id.
 */
@Composable
fun showAspirationalActions(
	viewModel: SkillsDashboardViewModel,
	onDismissRequest: () -> Unit,
	navigationAction: () -> Unit,
	isFromSkillDevelopList: Boolean,
	onItemClick: (GenericBottomSheetListCompose) -> Unit,
	sheetState: SheetState,
) {
	val actionList =
		viewModel.developRatings.collectAsState().value
	// The list is rebuilt on every recomposition.
	val modalActionList = mutableListOf<GenericBottomSheetListCompose>()
	val permission: SkillsPermissions? = viewModel.user.skillsPermissions.target
	
	// A null permission counts as no edit rights.
	if (permission?.canEdit == true) {
		if (isFromSkillDevelopList) {
			modalActionList.add(
				GenericBottomSheetListCompose(
					title = stringResource(R.string.edit_aspirational_proficiency),
					trailingIcon = R.drawable.ic_edit,
					actionId = "SET_ASPIRATIONAL_PROFICIENCY"
				)
			)
		}
		
		modalActionList.add(
			GenericBottomSheetListCompose(
				title = viewModel.getSanitizedLocalizedString("EPM.TalentProfile.Remove"),
				actionId = "REMOVE"
			)
		)
	}
	// A null ratings list adds no entries.
	actionList?.forEach { action ->
		modalActionList.add(
			GenericBottomSheetListCompose(
				title = action.prompt,
				actionId = action.templateId
			)
		)
	}
	showItemListDialog(
		onDismissRequest,
		navigationAction,
		title = viewModel.getSanitizedLocalizedString("Actions"),
		itemList = modalActionList,
		onItemClick = onItemClick,
		sheetState = sheetState
	)
}

@Composable
fun showProficiencyPicker(
	viewModel: SkillsDashboardViewModel,
	developingSkill: UserSkillToDevelopGQL,
	currentUserProficiencyId: Int?,
	onDismissRequest: () -> Unit,
	navigationAction: () -> Unit,
	onItemClick: (SingleSelectionBottomSheetComposeList) -> Unit,
	sheetState: SheetState,
) {
	val availableItems: MutableList<SingleSelectionBottomSheetComposeList> = mutableListOf()
	val proficiencyLevels =
		viewModel.proficiencyLevelsState.collectAsState().value
	// A missing level name shows as "-". A level is disabled when its sequence is below the
	// current proficiency, with nulls counting as 0. For example, with current proficiency 3,
	// level 2 is disabled and level 3 is enabled, because 3 > 3 is false. A level is selected when
	// it equals the skill's aspirational proficiency.
	proficiencyLevels?.forEach { level ->
		val item = SingleSelectionBottomSheetComposeList(
			title = level.name ?: "-",
			actionId = level.sequence.toString(),
			isDisabled = (currentUserProficiencyId ?: 0) > (level.sequence ?: 0),
			isSelected = developingSkill.aspirationalProficiency == level.sequence
		)
		availableItems.add(item)
	}
	
	// `onItemSelected` maps the chosen id back to an item by `actionId`. An id that matches no
	// item does nothing.
	MoreOptionsDialog(
		onDismissRequest,
		navigationAction,
		title = stringResource(R.string.edit_aspirational_proficiency),
		items = availableItems,
		onItemSelected = { id -> availableItems.firstOrNull { it.actionId == id }?.let(onItemClick) },
		sheetState = sheetState,
		sheetProperties = ModalBottomSheetDefaults.properties
	)
}

@Composable
fun showActionResult(
	modifier: Modifier,
	viewModel: SkillsDashboardViewModel,
	navigation: SkillRepository
) {
	val developingSkillsState =
		viewModel.skillsToDevelopState.collectAsState().value
	Scaffold(
		topBar = { DevelopingSkillsTopBar(developingSkillsState, viewModel, navigation) },
		contentWindowInsets = WindowInsets.statusBars
	) { paddingValues ->
		showDevelopingSkills(Modifier, viewModel, navigation, paddingValues)
	}
	val developActionState =
		viewModel.developActionState.collectAsState().value
	// The overlay is shown while the develop action is still running.
	if (developActionState.isLoading) {
		LoadingOverlay()
	}
	
	// Each recomposition that sees `hasError` shows the toast. The following clear asks the view
	// model to reset the state so this branch is not reached again.
	if (developActionState.hasError) {
		showToast(
			stringResource(R.string.login_something_went_wrong)
		)
		viewModel.clearDevelopActionState()
	}
	
	if (developActionState.isComplete) {
		// Only the remove and set-proficiency actions show a success message. Any other completed
		// type shows nothing but is still cleared.
		when (developActionState.type) {
			RecommendationAction.REMOVE -> {
				showToast(
					viewModel.getLocalizedString("EPM.TalentProfile.Remove.SuccessMessage")
				)
			}
			
			RecommendationAction.SET_ASPIRATIONAL_PROFICIENCY -> {
				showToast(
					stringResource(R.string.aspirational_proficiency_success_message)
				)
			}
			
			else -> {}
		}
		viewModel.clearDevelopActionState()
	}
}

@Composable
fun showDevelopingSkills(
	modifier: Modifier,
	viewModel: SkillsDashboardViewModel,
	navigation: SkillRepository,
	paddingValues: PaddingValues
) {
	val developingSkillsState =
		viewModel.skillsToDevelopState.collectAsState().value
	val developUiState = viewModel.uiState.collectAsState().value
	// Applies the scaffold insets first, then fills the space, then adds the fixed inner padding.
	val contentModifier = modifier
		.padding(paddingValues)
		.fillMaxSize()
		.padding(start = 24.dp, top = 18.dp, end = 24.dp, bottom = 24.dp)
	
	Column(modifier = contentModifier) {
		// A null or empty list shows the empty view instead, whose action opens skill search.
		if (!developingSkillsState.developingSkillsList.isNullOrEmpty()) {
			LazyColumn(modifier = Modifier.fillMaxSize()) {
				items(developingSkillsState.developingSkillsList.orEmpty()) { developingSkill ->
					DevelopingSkillItem(developingSkill, viewModel, navigation)
				}
			}
		} else {
			EmptySkillsView(
				modifier = modifier.padding(top = 24.dp),
				title = viewModel.getLocalizedString("EPM.TalentProfile.DevelopingSkills.EmptyView.Title"),
				description = viewModel.getLocalizedString("EPM.TalentProfile.DevelopingSkills.EmptyView.Description"),
				isDevelopingSkills = true,
				landingAction = { navigation.openSkillSearch() },
				backgroundShape = RectangleShape,
				backgroundColor = colorResource(R.color.gray_background),
				landingActionLabel = { with(EmptySectionsViewContent(viewModel)) { Content() } },
			)
		}
	}
}
