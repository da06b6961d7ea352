/*
 * Builds a Compose skill-details screen from the current skill in SkillDetailsViewModel and from
 * the profile, critical-skill and rating state of the shared SkillsDashboardViewModel. It shows an
 * offline placeholder when there is no network; otherwise it shows the skill name, a collapsible
 * description and a set of tabs chosen per user. A "rate my skills" button sets a remembered
 * showSheet flag, which makes RatingActionsSheet list rating templates. Picking one hides the
 * sheet, clears the flag and navigates to the rating, passing the skill and screen args.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.SkillsPermissions
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color

@Composable
fun SkillDetailsScreen(
    sharedViewModel: SkillsDashboardViewModel,
    viewModel: SkillDetailsViewModel,
    skillDetailsNavigation: NavHolder,
    args: SkillDetailsFragmentArgs
) {
    // The sheet state, the coroutine scope and the sheet-visibility flag are all remembered, so
    // they survive recomposition. skipPartiallyExpanded makes the sheet open straight to full
    // height.
    val (sheetState, coroutineScope, showSheet) = Triple(
        rememberModalBottomSheetState(skipPartiallyExpanded = true),
        rememberCoroutineScope(),
        remember { mutableStateOf(false) }
    )
    // skill is nullable, so every later use falls back to an empty string or a null-safe check.
    val skill by viewModel.skillState.collectAsState()

    // profileFlow is read through .value rather than collected, so this snapshot is whatever the
    // flow holds at the moment this composable recomposes.
    val currentUserSkills = sharedViewModel.profileFlow.value
    // Elvis binds tighter than ==, so each test is it.id == (skill?.id ?: ""). The skill counts as
    // declared if its id is in any of the three lists, and `== true` turns a null list into false.
    val iSDeclared: Boolean = currentUserSkills?.skillsToDevelop?.any { it.id == skill?.id ?: "" } == true ||
            currentUserSkills?.declaredSkills?.any { it.id == skill?.id ?: "" } == true ||
            sharedViewModel.criticalSkillsFlow.value?.any { it.id == skill?.id ?: "" } == true

    // Only the main content switches on connectivity. The sheet check further down sits outside
    // this branch.
    if (!isNetworkAvailable(LocalContext.current)) {
        OfflineEmptyStateComposables.OfflineContent(
            title = stringResource(R.string.res_offline_title),
            description = stringResource(
                R.string.res_offline_desc
            ),
            image = painterResource(
                R.drawable.ic_offline_shadow
            )
        )
    } else {
        Column(
            modifier = Modifier
                .background(color = Color.White, shape = RectangleShape)
                .fillMaxSize()
                .padding(top = 24.dp)
        ) {
            // weight(1f) lets this column take the leftover height, which keeps the action button
            // pinned below it.
            Column(modifier = Modifier.weight(1f)) {
                // LinkedHashMap keeps insertion order, so tabs appear as Overview, Ratings,
                // Resources. Keys are localized titles, so two equal titles would collapse into
                // one tab. For example, an undeclared skill with no learning permission yields
                // only Overview.
                val tabs = LinkedHashMap<String, @Composable () -> Unit>().apply {
                    put(sharedViewModel.getLocalizedString("PERF.RCL2.CapabilityDetails.Overview")) {
                        renderCapabilityDetails(sharedViewModel, viewModel, Modifier.weight(1f))
                    }

                    if (iSDeclared) {
                        put(sharedViewModel.getLocalizedString("PERF.RCL2.CapabilityDetails.Ratings")) {
                            RatingsFilterContent(
                                sharedViewModel = sharedViewModel,
                                viewModel = viewModel,
                                modifier = Modifier.weight(1f),
                                skillDetailsNavigation = skillDetailsNavigation
                            )
                        }
                    }

                    // A null permissions target, or a false or null flag, hides the Resources tab.
                    if ((viewModel.user.skillsPermissions.target as SkillsPermissions?)?.canViewLearningRecommendations == true) {
                        put(sharedViewModel.getLocalizedString("PERF.RCL2.CapabilityDetails.Resources")) {
                            renderRelatedLearning(
                                sharedViewModel,
                                viewModel,
                                modifier = Modifier.weight(1f),
                                skillDetailsNavigation = skillDetailsNavigation
                            )
                        }
                    }
                }
                Text(
                    text = skill?.name ?: "",
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Normal,
                )
                // isNullOrBlank is true for a null description, so a missing or blank description
                // gets the 16dp spacer instead of ReadMoreText.
                if (!skill?.description.isNullOrBlank()) {
                    // The text is cut to three lines with an ellipsis. Clicking hands the whole
                    // skill to the navigation holder to show the full description.
                    ReadMoreText(
                        text = skill?.description ?: "",
                        modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 24.dp),
                        onClick = { skillDetailsNavigation.showSkillDescription(skill, sharedViewModel) },
                        style = TextStyle(color = Color.Gray, fontSize = 14.sp),
                        readMoreText = stringResource(R.string.res_read_more),
                        readMoreMaxLines = 3,
                        readMoreOverflow = TextOverflow.Ellipsis,
                        readMoreStyle = SpanStyle(
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal
                        ),
                    )
                } else {
                    Spacer(modifier = Modifier.height(16.dp))
                }
                TabLayout(
                    modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                    tabs = tabs
                )
            }

            // The pairing is crossed on purpose: DEVELOPING watches hasDeclaredRatings and every
            // other type watches hasDevelopRatings. This matches the declared flag given to
            // RatingActionsSheet below, so the button only appears when the list that sheet will
            // show has ratings.
            val hasRatings = if (args.skillType == "DEVELOPING") sharedViewModel.hasDeclaredRatings.collectAsState() else sharedViewModel.hasDevelopRatings.collectAsState()
            // Example: skillType "CRITICAL", isFromSearch false and hasDevelopRatings true shows
            // the button. The same args with isFromSearch true, or skillType "OTHER", hide it.
            if (!args.isFromSearch && (args.skillType == "CRITICAL" || args.skillType == "DEVELOPING" || args.skillType == "DECLARED") && hasRatings.value)
                PrimaryActionButton(
                    onClick = { showSheet.value = true },
                    modifier = Modifier
                        .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 12.dp)
                        .fillMaxWidth(),
                    enabled = true
                ) {
                    // The Box centers the title and pins the arrow to the end. The 32dp side
                    // padding keeps the one-line, ellipsized title from running under the icon.
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        Text(
                            text = sharedViewModel.getSanitizedLocalizedString("EPM.TalentProfile.RateMySkills"),
                            modifier = Modifier.padding(start = 32.dp, end = 32.dp),
                            fontSize = 16.sp,
                            lineHeight = 24.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Icon(
                            painter = painterResource(R.drawable.arrow_down),
                            contentDescription = "",
                            modifier = Modifier
                                .height(26.dp)
                                .align(Alignment.CenterEnd)
                        )
                    }
                }
        }
    }
    // The sheet exists in composition only while the flag is true. Clearing the flag removes it,
    // whatever the animation state.
    if (showSheet.value) {
        RatingActionsSheet(
            viewModel = sharedViewModel,
            sheetState = sheetState,
            onDismissRequest = { showSheet.value = false },
            navigationAction = {
                coroutineScope.launch { sheetState.hide() }
                showSheet.value = false
            },
            onItemClick = { item ->
                coroutineScope.launch { sheetState.hide() }
                showSheet.value = false
                skillDetailsNavigation.navigateToRating(item, skill, args)
            },
            declared = (args.skillType == "DEVELOPING")
        )
    }

}

/**
 * Turns one of two rating-template lists into bottom-sheet items and hands them to ItemListDialog.
 */
@Composable
fun RatingActionsSheet(
    viewModel: SkillsDashboardViewModel,
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    navigationAction: () -> Unit,
    onItemClick: (String) -> Unit,
    declared: Boolean
) {
    // The list is rebuilt on each composition. A null ratings value leaves it empty rather than
    // failing.
    val itemList = ArrayList<GenericBottomSheetListCompose>()
    if (declared) {
        // Each rating template becomes an item whose title is its prompt and whose action id is
        // its templateId. That id is what onItemClick receives.
        viewModel.declaredRatings.collectAsState().value?.forEach {
            itemList.add(GenericBottomSheetListCompose(title = it.prompt, actionId = it.templateId))
        }
    } else {
        viewModel.developRatings.collectAsState().value?.forEach {
            itemList.add(GenericBottomSheetListCompose(title = it.prompt, actionId = it.templateId))
        }
    }

    // Dismissing calls onDismissRequest, while the dialog's reset callback runs navigationAction.
    // In SkillDetailsScreen both paths clear the visibility flag.
    ItemListDialog(
        onDismissRequest = onDismissRequest,
        resetClickCallback = navigationAction,
        title = viewModel.getSanitizedLocalizedString("Actions"),
        itemList = itemList,
        onItemClick = onItemClick,
        sheetState = sheetState
    )
}
