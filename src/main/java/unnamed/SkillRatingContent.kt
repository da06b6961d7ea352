/*
 * Renders the skill rating screen as one of three bodies: a loading indicator, an offline error
 * state, or a scrollable body with at most one skill card, chosen by navArgs.skillType, and a
 * rating row for each supported rating scale. A submit button is always placed below that body.
 * The caller owns the three MutableState strings. Each rating row reads its selected value from
 * one of them and writes changes back through onValueChanged. The same states feed the button's
 * enabled check and are handed to viewModel.submit, together with the navigation args and both UI
 * states.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imeNestedScroll
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R

/**
 * The opt-in is needed because the inner column uses imeNestedScroll, an experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SkillRatingContent(
    padding: PaddingValues,
    ratingUiState: RatingTemplateState,
    progressUiState: ProgressUiState,
    viewModel: SkillsDashboardViewModel,
    navArgs: RateSkillFragmentArgs,
    navigationHelper: RateSkillNavigation,
    enjoyment: MutableState<String>,
    proficiency: MutableState<String>,
    interest: MutableState<String>
) {

    val rating = ratingUiState.ratingTemplate
    val skillType = navArgs.skillType
    // Modifier order matters here: navigation-bar insets and IME padding are applied before the
    // scaffold padding, and the white background is drawn inside all three paddings.
    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.navigationBars)
            .imePadding()
            .padding(padding)
            .background(Color.White)
    ) {
        // Branches are checked in order, so isLoading wins over isError when both are true. The
        // content branch runs only when neither flag is set.
        when {
            ratingUiState.isLoading -> {
                LoadingIndicator()
            }
            ratingUiState.isError -> {
                OfflineEmptyStateComposables.OfflineContent(
                    title = stringResource(R.string.login_something_went_wrong),
                    image = painterResource(id = (R.drawable.ic_skills_card_empty_state))
                )
            }
            else -> {
                // Only this inner column scrolls, and imeNestedScroll ties its nested scrolling to
                // the keyboard insets. The outer column and the submit button stay fixed.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .imeNestedScroll()
                        .background(colorResource(R.color.gray_background))
                ) {
                    val targetUser = rating?.targetUser
                    val fullName = "${targetUser?.firstName} ${targetUser?.lastName}"
                    val visibilities = rating?.visibilities ?: emptyList()
                    // Only an exact "Public" entry in visibilities gives the localized public
                    // text. Any other list, including the empty one used when rating is null,
                    // shows "-".
                    val visibility = if (visibilities.contains("Public")) {
                        viewModel.getLocalizedString("EPM.UserRating.PublicVisibilityText")
                    } else {
                        "-"
                    }
                    // Any skillType other than the three handled strings renders no card, and a
                    // lookup that returns null also leaves the card out. In each lookup result,
                    // first holds the proficiency name and second holds the skill data.
                    when (skillType) {

                        // Declared skill card
                        "DECLARED" -> {
                            viewModel.findDeclaredSkillWithProficiency(navArgs.skillId)?.let {
                                val skillData = it.second
                                val proficiencyName = it.first
                                // Declared skills have no expected level or progress, so those are
                                // passed as "-" and null.
                                showSkillCard(
                                    sharedSkillViewModel = viewModel,
                                    skillName = skillData.name,
                                    yourProficiency = proficiencyName,
                                    expectedProficiency = "-",
                                    feedbackAbout = fullName,
                                    feedbackVisibility = visibility,
                                    progress = null
                                )
                            }
                        }

                        // Critical skill card
                        "CRITICAL" -> {
                            viewModel.findCriticalSkillWithProficiency(navArgs.skillId)?.let {
                                val skillData = it.second
                                // A missing target is passed as -1 rather than null, which leaves
                                // getProficiencyLevelName to decide what name that case gets.
                                val targetName = viewModel.getProficiencyLevelName(skillData.target ?: -1)
                                val proficiencyName = it.first
                                showSkillCard(
                                    sharedSkillViewModel = viewModel,
                                    skillName = skillData.name,
                                    yourProficiency = proficiencyName,
                                    expectedProficiency = targetName,
                                    feedbackAbout = fullName,
                                    feedbackVisibility = visibility,
                                    progress = skillData.progress
                                )
                            }
                        }

                        // Developing skill card
                        "DEVELOPING" -> {
                            // Developing skills supply only the user's proficiency and the skill
                            // name. The target level and progress are taken from the critical
                            // skill with the same skillId.
                            val skillData = viewModel.findSkillToDevelopWithProficiency(navArgs.skillId)
                            skillData?.let {
                                // If the skill is not also critical, targetId falls back to -1 and
                                // progress to null. This matches the CRITICAL branch's fallback
                                // for a missing target.
                                val criticalSkill = viewModel.findCriticalSkillWithProficiency(navArgs.skillId)
                                val targetId = criticalSkill?.second?.target ?: -1
                                val targetName = viewModel.getProficiencyLevelName(targetId)
                                val proficiencyName = skillData.first
                                val completedProgress = criticalSkill?.second?.progress
                                showSkillCard(
                                    sharedSkillViewModel = viewModel,
                                    skillName = skillData.second.name,
                                    yourProficiency = proficiencyName,
                                    expectedProficiency = targetName,
                                    feedbackAbout = fullName,
                                    feedbackVisibility = visibility,
                                    progress = completedProgress
                                )
                            }
                        }
                    }

                    // Render a rating row for each rating scale
                    rating?.ratingScales?.let { scales ->
                        if (scales.isNotEmpty()) {
                            // The spacers above and below the rows are drawn only when at least
                            // one scale exists, so an empty or null scale list adds no extra gap.
                            Spacer(modifier = Modifier.height(12.dp))

                            // Rows follow the order of ratingScales. A dimensionKey other than
                            // interest, proficiency or enjoyment draws nothing, and a key repeated
                            // in the list draws its row again.
                            scales.forEach { scale ->
                                when (scale.dimensionKey) {

                                    // Interest
                                    "interest" -> {
                                        // Each row shows the caller-held selection and writes
                                        // changes straight back into that MutableState, which
                                        // recomposes this screen with the new value. A response
                                        // type of 0 hides the rating or comment part, and any
                                        // other value shows it.
                                        RatingRow(
                                            viewModel = viewModel,
                                            navigationHelper = navigationHelper,
                                            title = stringResource(R.string.rate_interest),
                                            selectionModel = viewModel.getRatingSelectionModel("interest"),
                                            comment = progressUiState.interestComment,
                                            dialogType = 102,
                                            selectedValue = interest.value,
                                            showRating = scale.ratingResponseType != 0,
                                            showComment = scale.commentResponseType != 0,
                                            errorMsg = "${viewModel.getLocalizedString("Select")} ${viewModel.getLocalizedString("EPM.UserRating.Interest")}",
                                            onValueChanged = { interest.value = it }
                                        )
                                    }

                                    // Proficiency
                                    "proficiency" -> {
                                        // This row is wired the same way as the interest row,
                                        // using the proficiency state, the saved proficiency
                                        // comment and its own dialogType.
                                        RatingRow(
                                            viewModel = viewModel,
                                            navigationHelper = navigationHelper,
                                            title = stringResource(R.string.rate_proficiency),
                                            selectionModel = viewModel.getRatingSelectionModel("proficiency"),
                                            comment = progressUiState.proficiencyComment,
                                            dialogType = 100,
                                            selectedValue = proficiency.value,
                                            showRating = scale.ratingResponseType != 0,
                                            showComment = scale.commentResponseType != 0,
                                            errorMsg = "${viewModel.getLocalizedString("Select")} ${viewModel.getLocalizedString("EPM.UserRating.Proficiency")}",
                                            onValueChanged = { proficiency.value = it }
                                        )
                                    }

                                    // Enjoyment
                                    "enjoyment" -> {
                                        // This row is wired the same way, using the enjoyment
                                        // state and the saved enjoyment comment.
                                        RatingRow(
                                            viewModel = viewModel,
                                            navigationHelper = navigationHelper,
                                            title = stringResource(R.string.rate_enjoyment),
                                            selectionModel = viewModel.getRatingSelectionModel("enjoyment"),
                                            comment = progressUiState.enjoymentComment,
                                            dialogType = 101,
                                            selectedValue = enjoyment.value,
                                            showRating = scale.ratingResponseType != 0,
                                            showComment = scale.commentResponseType != 0,
                                            errorMsg = "${viewModel.getLocalizedString("Select")} ${viewModel.getLocalizedString("EPM.UserRating.Enjoyment")}",
                                            onValueChanged = { enjoyment.value = it }
                                        )
                                    }
                                }
                            }
                            Spacer(modifier = Modifier.height(12.dp))
                        }
                    }
                }
            }
        }

        // The button is enabled when any saved rating or selected value is not blank
        val isButtonEnabled = !progressUiState.interestRating.isNullOrBlank() ||
                !progressUiState.proficiencyRating.isNullOrBlank() ||
                !progressUiState.enjoymentRating.isNullOrBlank() ||
                interest.value.isNotBlank() ||
                proficiency.value.isNotBlank() ||
                enjoyment.value.isNotBlank()

        // The enabled check runs in every branch, so the button can be enabled even while loading
        // or showing the error state. For example, a saved interestRating of "4" with all three
        // states empty gives true, while null or blank saved ratings with all states "" or spaces
        // give false. The click hands submit the three state holders themselves rather than
        // strings captured at composition, so submit sees whatever they hold when it reads them.
        ButtonComposables.ActionButton(
            onClick = {
                viewModel.submit(
                    navArgs,
                    ratingUiState,
                    progressUiState,
                    interestState = interest,
                    proficiencyState = proficiency,
                    enjoymentState = enjoyment
                )
            },
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 12.dp)
                .fillMaxWidth(),
            enabled = isButtonEnabled,
            showFilled = true,
            content = ComposeLambdaHolder.submitButtonLambda
        )
    }
}
