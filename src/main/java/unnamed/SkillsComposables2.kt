/*
 * Builds the skill recommendations screen: a scaffold whose top bar closes the screen or opens a
 * help sheet, and a pager with a Suggested tab plus, when the state allows it, an Ignored tab.
 * Each tab reads the recommendations state from the view model and shows one card per skill, or an
 * empty state. Actions on a card open a bottom sheet whose choices go back to the view model;
 * removal first goes through a confirmation dialog. The screen then watches the action state,
 * shows a loader, an error toast or a success toast, and asks the view model to reset that state
 * after each result.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.skills.SkillGQL
import com.zalnovik.learning.models.skills.SuggestedSkillGQL
import kotlinx.coroutines.launch

/**
 * The opt-in covers the experimental Material 3 APIs used below, such as ModalBottomSheet,
 * SheetState and TopAppBar.
 */
@OptIn(ExperimentalMaterial3Api::class)
object SkillsComposables2 {

    /**
     * Shows the two-option action sheet for an ignored skill. It renders with the caller's
     * sheetState, so when the caller calls hide() on that state, this sheet animates out.
     */
    @Composable
    fun ExcludedSkillActionsBottomSheet(
        viewModel: SkillsDashboardViewModel,
        onDismissRequest: () -> Unit,
        navigationAction: () -> Unit,
        onItemClick: (GenericBottomSheetListCompose) -> Unit,
        sheetState: SheetState,
    ) {
        // The card's click handler maps a tapped item to a RecommendationSheetOptions constant by
        // comparing the item's key with the constant name. A key that matches no constant falls to
        // the branch that only closes the sheet.
        val recommendationOptions = mutableListOf(
            GenericBottomSheetListCompose(
                viewModel.getTranslation("EPM.TalentProfile.SkillActions.Develop"),
                actionId = "DEVELOP",
            ),
            GenericBottomSheetListCompose(
                viewModel.getTranslation("EPM.TalentProfile.Remove"),
                actionId = "REMOVE",
            ),
        )
        // Titles come from getTranslation, while the card's dialog and empty states use
        // getLocalizedString. The list rendering itself is left to the shared item-list dialog.
        ItemComposables.showItemListDialog(
            onDismissRequest = onDismissRequest,
            navigationAction = navigationAction,
            title = viewModel.getTranslation("Actions"),
            data = recommendationOptions,
            onItemClick = onItemClick,
            sheetState = sheetState,
            itemListColors = viewModel.itemListColors,
        )
    }

    /**
     * Card for one ignored skill. It holds three pieces of local state: the offline-toast flag,
     * the action-sheet flag and the remove-confirmation flag. Tapping the card opens details, the
     * X button opens the action sheet, and choosing Remove opens the confirmation dialog.
     */
    @Composable
    fun ExcludedSkillCard(
        excludedSkill: SkillGQL,
        navigation: SkillRepository,
        viewModel: SkillsDashboardViewModel,
    ) {

        val context = LocalContext.current
        // The click lambda runs outside composition, so it cannot call stringResource or
        // showToast. It only raises this flag, and the toast is shown during the next composition.
        val showOfflineToast = remember { mutableStateOf(false) }

        var isModalVisible by remember { mutableStateOf(false) }
        // With skipPartiallyExpanded set, the sheet opens straight to its full height.
        val bottomSheetOptionsState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val coroutineScope = rememberCoroutineScope()
        // This is declared with var but holds the MutableState object itself, so reads and writes
        // go through .value rather than delegation.
        var isRemoveSkillConfirmationDialog = remember { mutableStateOf(false) }

        // The whole card is clickable, but it navigates only when NetworkManager reports a
        // connection. Otherwise it just flags the offline toast.
        Card(
            modifier = Modifier
                .padding(top = 6.dp, bottom = 6.dp)
                .fillMaxWidth()
                .clickable(
                    onClick = {
                        if (NetworkManager.isOnline(context)) {
                            navigation.navigateToSkillDetails(excludedSkill)
                        } else {
                            showOfflineToast.value = true
                        }
                    },
                ),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
        ) {
            // The flag is consumed in the same pass that shows the toast. Resetting it causes one
            // more recomposition with false, so one tap yields one toast.
            if (showOfflineToast.value) {
                showToast(message = stringResource(id = R.string.you_re_currently_offline))
                showOfflineToast.value = false
            }

            Column(
                modifier = Modifier
                    .background(color = Color.White, shape = RectangleShape)
                    .padding(16.dp),
            ) {
                // The name takes the remaining width via weight(1f), so the 24dp icon button keeps
                // its size. Long names are cut to two lines with an ellipsis.
                Row {
                    Text(
                        text = excludedSkill.name,
                        modifier = Modifier
                            .weight(1f)
                            .padding(bottom = 2.dp),
                        color = Color.DarkGray,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 19.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                    IconButton(
                        onClick = {
                            isModalVisible = true
                        },
                        modifier = Modifier
                            .size(24.dp),
                    ) {
                        showToolbarIcon(
                            ImageVector.XMarkIcon(),
                            contentDescription = "Close",
                        )
                    }

                    // The sheet exists only while this flag is true. Clearing the flag removes the
                    // sheet from composition.
                    if (isModalVisible) {
                        ExcludedSkillActionsBottomSheet(
                            onDismissRequest = {
                                isModalVisible = false
                            },
                            navigationAction = {
                                coroutineScope.launch {
                                    bottomSheetOptionsState.hide()
                                    isModalVisible = false
                                }
                            },
                            onItemClick = {
                                coroutineScope.launch {
                                    // hide() suspends until the sheet has finished closing, and
                                    // only then does the branch run. For example, tapping Remove
                                    // hides the sheet, clears the sheet flag and raises the
                                    // confirmation flag, so the dialog below appears once the
                                    // sheet is gone.
                                    bottomSheetOptionsState.hide()
                                    // find returns null when no constant name equals the key, and
                                    // that null lands in the else branch.
                                    when (RecommendationSheetOptions.entries.find { option ->
                                        option.name == it.key
                                    }) {
                                        RecommendationSheetOptions.DEVELOP -> {
                                            isModalVisible = false
                                            // Develop needs no confirmation: the skill is handed
                                            // straight to the view model.
                                            viewModel.onWantToDevelopQualificationClicked(excludedSkill)
                                        }

                                        RecommendationSheetOptions.REMOVE -> {
                                            isModalVisible = false
                                            // Remove does not act yet. It only opens the
                                            // confirmation dialog, and the view model is called
                                            // from onConfirm.
                                            isRemoveSkillConfirmationDialog.value = true
                                        }

                                        else -> {
                                            isModalVisible = false
                                        }
                                    }
                                }
                            },
                            sheetState = bottomSheetOptionsState,
                            viewModel = viewModel,
                        )
                    }
                }
            }
        }
        // The dialog is emitted after the Card, not inside it, so it does not depend on the card
        // layout. It stays up until the user confirms or dismisses.
        if (isRemoveSkillConfirmationDialog.value) {
            val dialogTitle = viewModel.getLocalizedString("EPM.TalentProfile.RemoveSkillConfirmationTitle")
            val dialogText = stringResource(id = R.string.remove_skills_confirmation_description)
            val confirmText = stringResource(id = R.string.remove)
            val dismissText = stringResource(id = R.string.cancel)

            // Confirm calls onRemoveClicked and then closes the dialog; dismiss only closes it. In
            // both cases the flag returns to false.
            ConfirmationDialog(
                dialogTitle = dialogTitle,
                dialogText = dialogText,
                confirmText = confirmText,
                dismissText = dismissText,
                onConfirm = {
                    viewModel.onRemoveClicked(excludedSkill)
                    isRemoveSkillConfirmationDialog.value = false
                },
                onDismiss = { isRemoveSkillConfirmationDialog.value = false },
            )
        }
    }

    /**
     * Lists the ignored skills from the recommendations state, one ExcludedSkillCard each, in
     * state order.
     */
    @Composable
    fun IgnoredSkillsTab(
        modifier: Modifier,
        viewModel: SkillsDashboardViewModel,
        navigation: SkillRepository,
    ) {
        val uiState = StateCollector2.collect(viewModel.recommendationsUiState).value
        when {
            // A null list and an empty list both go to the empty-state branch.
            uiState.ignoredSkills.isNullOrEmpty().not() -> {
                LazyColumn(
                    modifier = modifier.fillMaxSize(),
                ) {
                    // orEmpty gives items a non-null list. The branch condition has already
                    // excluded null and empty.
                    items(uiState.ignoredSkills.orEmpty()) { skill ->
                        ExcludedSkillCard(skill, navigation, viewModel)
                    }
                }
            }

            else -> {
                OfflineEmptyStateComposables.showEmptyState(
                    modifier = modifier,
                    title = viewModel.getLocalizedString("EPM.TalentProfile.IgnoredSkills.EmptyView.Title"),
                    description = viewModel.getLocalizedString("EPM.TalentProfile.IgnoredSkills.EmptyView.Description"),
                    icon = painterResource(
                        id = R.drawable.ic_skills_card_empty_state,
                    ),
                    layoutType = 4,
                )
            }
        }
    }

    /**
     * Same layout as the ignored tab, but fed from suggestedSkills and SuggestedSkillCard.
     */
    @Composable
    fun SuggestedSkillsTab(
        modifier: Modifier,
        viewModel: SkillsDashboardViewModel,
        navigation: SkillRepository,
    ) {
        val uiState = StateCollector2.collect(viewModel.recommendationsUiState).value
        when {
            // Worked cases: null gives null, and null == true is false, so the empty state shows;
            // an empty list gives true.not(), which is false, so the empty state shows; one skill
            // gives true, so the list shows.
            uiState.suggestedSkills?.isNullOrEmpty()?.not() == true -> {
                LazyColumn(
                    modifier = modifier.fillMaxSize(),
                ) {
                    items(uiState.suggestedSkills.orEmpty()) { skill: SuggestedSkillGQL ->
                        SuggestedSkillCard(skill, navigation, viewModel)
                    }
                }
            }

            else -> {
                OfflineEmptyStateComposables.showEmptyState(
                    modifier = modifier,
                    title = viewModel.getLocalizedString("EPM.TalentProfile.SuggestedSkills.EmptyView.Title"),
                    description = viewModel.getLocalizedString("EPM.TalentProfile.SuggestedSkills.EmptyView.Description"),
                    icon = painterResource(
                        id = R.drawable.ic_skills_card_empty_state,
                    ),
                    layoutType = 4,
                )
            }
        }
    }

    /**
     * Builds the action sheet for a suggested skill: Develop, Declare and Hide recommendations,
     * plus Remove when showRemoveOption is true. Its rendering path is the same as the
     * ignored-skill sheet.
     */
    @Composable
    fun SuggestedSkillActionsBottomSheet(
        viewModel: SkillsDashboardViewModel,
        onDismissRequest: () -> Unit,
        navigationAction: () -> Unit,
        onItemClick: (GenericBottomSheetListCompose) -> Unit,
        sheetState: SheetState,
        showRemoveOption: Boolean,
    ) {
        // Remove is listed last, and only with showRemoveOption.
        // The keys must match the constant names that the item click handler looks up.
        var newSkillOptions = mutableListOf(
            GenericBottomSheetListCompose(
                viewModel.getTranslation("EPM.TalentProfile.SkillActions.Develop"),
                actionId = "DEVELOP",
            ),
            GenericBottomSheetListCompose(
                viewModel.getTranslation("EPM.TalentProfile.SkillActions.Declare"),
                actionId = "DECLARED",
            ),
            GenericBottomSheetListCompose(
                viewModel.getTranslation("EPM.TalentProfile.HideRecommendations"),
                actionId = "HIDE_RECOMMENDATIONS",
            ),
        )
        // add appends to the end of the list, which keeps Remove as the last option.
        if (showRemoveOption) newSkillOptions.add(
            GenericBottomSheetListCompose(
                viewModel.getTranslation("EPM.TalentProfile.Remove"),
                actionId = "REMOVE",
            ),
        )

        ItemComposables.showItemListDialog(
            onDismissRequest = onDismissRequest,
            navigationAction = navigationAction,
            title = viewModel.getTranslation("Actions"),
            data = newSkillOptions,
            onItemClick = onItemClick,
            sheetState = sheetState,
            itemListColors = viewModel.itemListColors,
        )
    }

    /**
     * Static help text explaining where suggestions come from, built as one styled string inside a
     * white rounded panel.
     */
    @Composable
    fun SkillsRecommendationHelpContent(
        modifier: Modifier = Modifier,
        viewModel: SkillsDashboardViewModel,
    ) {
        // Modifier order sets the layers. The gray background fills the whole area, the 20dp/28dp
        // padding insets everything after it, the white rounded background is drawn inside that
        // inset, and the final 16dp pads the text within the white panel.
        Column(
            modifier = modifier
                .safePaddingValues()
                .background(
                    color = colorResource(id = R.color.gray_background),
                    shape = RectangleShape,
                )
                .padding(horizontal = 20.dp, vertical = 28.dp)
                .background(color = Color.White, shape = RoundedCornerShape(16.dp))
                .padding(16.dp),
        ) {
            val annotatedString = buildAnnotatedString {
                // The bold 16sp span is pushed just before the title and popped right after it, so
                // only the title is bold.
                pushStyle(
                    SpanStyle(
                        color = Color.DarkGray,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                )
                append(viewModel.getLocalizedString("EPM.TalentProfile.SuggestedSkillsModal.Title"))
                pop()
                // Two line breaks leave a blank line between the title and the explanation.
                append("\n")
                append("\n")
                append(viewModel.getLocalizedString("EPM.TalentProfile.SuggestedSkillsModal.SuggestionExplanation"))
                append("\n")
                append("\n")
                append(viewModel.getLocalizedString("EPM.TalentProfile.SuggestedSkillsModal.SuggestionSources.Header"))
                // The paragraph style applies to the bullet lines. Each bullet line starts 16sp
                // in, and any wrapped continuation starts 32sp in, so wrapped text sits to the
                // right of the bullet instead of under it.
                pushStyle(
                    style = ParagraphStyle(
                        textIndent = TextIndent(
                            firstLine = 16.sp,
                            restLine = 32.sp,
                        ),
                    ),
                )
                // The first bullet has no leading line break, while each later bullet starts with
                // one. This gives five bullet lines.
                append("\u2022  " + viewModel.getLocalizedString("EPM.TalentProfile.SuggestedSkillsModal.SuggestionSources.Position"))
                append("\n\u2022  " + viewModel.getLocalizedString("EPM.TalentProfile.SuggestedSkillsModal.SuggestionSources.Profile"))
                append("\n\u2022  " + viewModel.getLocalizedString("EPM.TalentProfile.SuggestedSkillsModal.SuggestionSources.CV"))
                append("\n\u2022  " + viewModel.getLocalizedString("EPM.TalentProfile.SuggestedSkillsModal.SuggestionSources.SubjectAndInterests"))
                append("\n\u2022  " + viewModel.getLocalizedString("EPM.TalentProfile.SuggestedSkillsModal.SuggestionSources.ElectiveTraining"))
                // Popping here ends the indent, so the conclusion is not indented like the
                // bullets.
                pop()
                append("\n")
                append(viewModel.getLocalizedString("EPM.TalentProfile.SuggestedSkillsModal.Conclusion"))
            }

            // The 14sp size and 21sp line height apply to any text that has no size of its own, so
            // the title keeps its 16sp.
            Text(
                text = annotatedString,
                fontSize = 14.sp,
                lineHeight = 21.sp,
            )
        }
    }

    /**
     * Wraps the help modal in a modal bottom sheet. Swiping the sheet or tapping outside it calls
     * onDismissRequest, while the modal's back arrow calls navigationAction.
     */
    @Composable
    fun SkillsRecommendationHelpBottomSheet(
        modifier: Modifier = Modifier,
        viewModel: SkillsDashboardViewModel,
        onDismissRequest: () -> Unit,
        navigationAction: () -> Unit,
        sheetState: SheetState,
    ) {
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = sheetState,
            containerColor = Color.White,
        ) {
            SkillsRecommendationHelpModal(
                viewModel = viewModel,
                imageVector = ImageVector.ArrowLeft(),
                navigationAction = navigationAction,
            )
        }
    }

    /**
     * Top-level screen: a scaffold with a back button and a help button, the tab pager as content,
     * and overlays driven by the action state and the help flag.
     */
    @Composable
    fun SkillsRecommendationsScreen(
        modifier: Modifier = Modifier,
        viewModel: SkillsDashboardViewModel,
        navigation: SkillRepository,
        isForUserLearnerSkills: Boolean,
    ) {
        // This sheet state is used only by the help sheet. The skill cards keep their own sheet
        // states.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val coroutineScope = rememberCoroutineScope()
        var isHelpModalOpen by remember {
            mutableStateOf(false)
        }
        // Action state reflects the result of the last card action and is read on each
        // recomposition.
        val uiState = StateCollector2.collect(viewModel.actionUiState).value

        // The scaffold's paddingValues are passed to the tabs, so the pager content starts below
        // the top app bar.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text(
                            text = viewModel.getTranslation("EPM.TalentProfile.SuggestedSkillsModal.Header"),
                            color = Color.DarkGray,
                        )
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = {
                                navigation.closeRecommendationsModal()
                            },
                        ) {
                            showToolbarIcon(
                                ImageVector.ArrowLeft(),
                                contentDescription = "Close",
                            )
                        }
                    },
                    actions = {
                        IconButton(
                            onClick = {
                                isHelpModalOpen = true
                            },
                        ) {
                            showToolbarIcon(
                                ImageVector.RoundedQuestionMarkIcon(),
                                contentDescription = "",
                            )
                        }
                    },
                )
            },
            content = { paddingValues ->
                SkillsRecommendationsTabs(
                    viewModel = viewModel,
                    navigation = navigation,
                    paddingValues = paddingValues,
                    isForUserLearnerSkills = isForUserLearnerSkills,
                )
            },
        )

        // The loading indicator is composed only while isLoading is true.
        if (uiState.isLoading) {
            LoadingIndicator.show()
        }
        // The toast is requested and resetActionUiState is called in the same pass. If the reset
        // left isError set, the toast call would run again on every recomposition.
        if (uiState.isError) {
            showToast(message = stringResource(id = R.string.login_something_went_wrong))
            viewModel.resetActionUiState()
        }
        if (uiState.isSuccess) {
            // Each known action gets its own localized success message. Any other action shows
            // nothing but still reaches the reset below.
            when (uiState.action) {
                RecommendationAction.ADD_OR_MOVE_TO_DEVELOP -> {
                    showToast(
                        message = viewModel.getLocalizedString("EPM.TalentProfile.WantToDevelop.SuccessMessage"),
                    )
                }

                RecommendationAction.ADD_OR_MOVE_TO_DECLARED -> {
                    showToast(
                        message = viewModel.getLocalizedString("EPM.TalentProfile.AddToProfile.SuccessMessage"),
                    )
                }

                RecommendationAction.REMOVE -> {
                    showToast(
                        message = viewModel.getLocalizedString("EPM.TalentProfile.Remove.SuccessMessage"),
                    )
                }

                RecommendationAction.HIDE_RECOMMENDATION -> {
                    showToast(
                        message = viewModel.getLocalizedString("EPM.TalentProfile.HideRecommendations.SuccessMessage"),
                    )
                }

                else -> {}
            }
            viewModel.resetActionUiState()
        }
        // navigationAction hides the sheet, then clears the flag in invokeOnCompletion.
        // invokeOnCompletion also runs if the coroutine is cancelled, so the flag is cleared
        // whether or not the animation finishes.
        if (isHelpModalOpen) {
            SkillsRecommendationHelpBottomSheet(
                viewModel = viewModel,
                onDismissRequest = {
                    isHelpModalOpen = false
                },
                navigationAction = {
                    coroutineScope.launch {
                        sheetState.hide()
                    }.invokeOnCompletion { isHelpModalOpen = false }
                },
                sheetState = sheetState,
            )
        }
    }

    /**
     * Builds the pager tabs from the recommendations state and gives each tab a title and a
     * composable lambda.
     */
    @Composable
    fun SkillsRecommendationsTabs(
        modifier: Modifier = Modifier,
        viewModel: SkillsDashboardViewModel,
        navigation: SkillRepository,
        paddingValues: PaddingValues,
        isForUserLearnerSkills: Boolean,
    ) {
        // Reading this state here recomposes the tabs when isIgnoredSkillsTabVisible changes,
        // which adds or removes the Ignored tab.
        val recommendationsUiState = StateCollector2.collect(viewModel.recommendationsUiState).value
        val interestsUIModelState = StateCollector2.collect(viewModel.interestsUiModel).value

        // A LinkedHashMap keeps insertion order, so Suggested is always the first tab. Because the
        // translated titles are the map keys, two equal titles would collapse into one entry.
        val allTabs: LinkedHashMap<String, @Composable () -> Unit> = if (recommendationsUiState.isIgnoredSkillsTabVisible) {
            linkedMapOf(
                Pair(
                    viewModel.getTranslation("EPM.TalentProfile.SuggestedSkills.Title"),
                    { SuggestedSkillsTab(Modifier, viewModel, navigation) },
                ),
                Pair(
                    viewModel.getTranslation("EPM.TalentProfile.IgnoredSkills.Title"),
                    { IgnoredSkillsTab(Modifier, viewModel, navigation) },
                ),
            )
        } else {
            linkedMapOf(
                Pair(
                    viewModel.getTranslation("EPM.TalentProfile.SuggestedSkills.Title"),
                    { SuggestedSkillsTab(Modifier, viewModel, navigation) },
                ),
            )
        }
        // Scaffold padding is applied first, then the white background, then the inner padding of
        // 16dp on the start side and 24dp on the other three sides.
        ScreensPager.show(
            modifier = modifier
                .padding(paddingValues = paddingValues)
                .background(
                    color = Color.White,
                    shape = RectangleShape,
                )
                .padding(
                    start = 16.dp,
                    top = 24.dp,
                    bottom = 24.dp,
                    end = 24.dp,
                ),
            tabs = allTabs,
            isForUserLearnerSkills = isForUserLearnerSkills,
        )
    }
}
